/*
 * Checks enabling and disabling the plugin: the console lines, the default config.yml, the two
 * command executors, blocked hunger and crafting, the BungeeCord channel and the StatsETB table.
 */
package me.LanlaVio.EscapeTheBeast;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.sql.Connection;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** Job 1: enable and disable. */
class StartTest extends ServerHost {

	@Test
	void enablesWithoutMySQLOrBungeeCord() throws Exception {
		// With no config.yml the plugin writes a default one with Countdown 120 and reports MySQL
		// as off.
		start(null);
		assertTrue(server.consoleLog.containsAll(List.of("§eDeveloper: [LanlaVio]", "§eVersion: 1.0", "§4MySQL ist nicht aktiv!")));
		assertTrue(Files.readString(dir.toPath().resolve("plugins/EscapeTheBeast/config.yml")).contains("Countdown: 120"));
		assertNotNull(plugin.getCommand("etb").getExecutor());
		assertNotNull(plugin.getCommand("stats").getExecutor());
		Player p = server.join("Alice");
		assertTrue(server.hunger(p));
		assertTrue(server.craft(p));
		assertFalse(server.getMessenger().isOutgoingChannelRegistered(plugin, "BungeeCord"));
		server.disable();
		// getInstance is static, so invoke takes null as its target; after disable it must return
		// null.
		assertNull(plugin.getClass().getMethod("getInstance").invoke(null));
	}

	@Test
	void createsTheStatsTableAndRegistersTheBungeeCordChannel() throws Exception {
		// Dropping the table first makes the plugin create it at enable. This needs the MySQL
		// database at localhost that db connects to.
		try (Connection c = db()) {
			c.createStatement().executeUpdate("DROP TABLE IF EXISTS StatsETB");
		}
		start(MYSQL + "BungeeCord: true\n");
		assertTrue(server.consoleLog.contains("§4Die Tabelle wurde erstellt"));
		try (Connection c = db()) {
			assertTrue(c.getMetaData().getTables(null, null, "StatsETB", null).next());
		}
		assertTrue(server.getMessenger().isOutgoingChannelRegistered(plugin, "BungeeCord"));
		assertEquals(List.of(), server.errors);
	}
}
