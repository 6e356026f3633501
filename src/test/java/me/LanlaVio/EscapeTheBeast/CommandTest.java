/*
 * Drives the /etb command through the in-memory Server and checks what it leaves behind in chat,
 * in proxy messages, in the saved config.yml and in the world. Each test starts the plugin with a
 * config string, joins players with op or join, and types lines with chat. It then reads the
 * results back: messages through got, plugin messages through server.proxy, and stored coordinates
 * through saved. saved rereads config.yml from disk on every call, so a check passes only once the
 * plugin has written the file.
 */
package me.LanlaVio.EscapeTheBeast;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** Jobs 2 to 7: the /etb command. */
class CommandTest extends ServerHost {

	FileConfiguration saved() throws Exception {
		FileConfiguration c = new FileConfiguration();
		c.load(new File(dir, "plugins/EscapeTheBeast/config.yml"));
		return c;
	}

	@Test
	void etbSendsAnOpToTheGameServer() throws Exception {
		start("BungeeCord: true\nETBServer: arena\n");
		Player op = op("Alice"), other = server.join("Bob");
		server.chat(op, "/etb");
		server.chat(other, "/etb");
		// Only the op's request reaches the proxy, while the non-op gets the permission message
		// instead. Server.sendPluginMessage records each message as the player's name followed by
		// every UTF string, here "Connect" and the ETBServer name.
		assertEquals(List.of("Alice: Connect arena"), server.proxy);
		assertTrue(got(other, "Du hast keine Permissions!"));
	}

	@Test
	void etbWithoutBungeeCord() throws Exception {
		start("");
		Player op = op("Alice");
		server.chat(op, "/etb");
		assertTrue(got(op, "BungeeCord ist nicht aktiv! /etb help"));
		assertEquals(List.of(), server.proxy);
	}

	@Test
	void help() throws Exception {
		start("");
		Player op = op("Alice");
		server.chat(op, "/etb help");
		assertTrue(got(op, "/etb setlobby - §2Setzt die Lobby."));
		assertTrue(got(op, "/etb setspectater - §2Setzt den Spectater Spawn."));
	}

	@Test
	void setlobbySavesTheLobbyAndTheWorldSpawnAtTheBlockStoodIn() throws Exception {
		start("");
		Player op = op("Alice");
		op.teleport(new Location(server.getWorld("world"), -3.7, 4, 2.2, 90, 10));
		server.chat(op, "/etb setlobby");
		assertEquals(-3.7, saved().getDouble("Lobby.X"));
		assertEquals(90, saved().getDouble("Lobby.Yaw"));
		assertEquals("world", saved().getString("Lobby.Welt"));
		// The world spawn is stored as a block: getBlockX floors -3.7 to -4. The lobby keeps the
		// exact -3.7 and yaw 90, which is why the next player to join lands at -3.7.
		assertEquals(-4, server.getWorld("world").getSpawnLocation().getBlockX());
		Player bob = server.join("Bob");
		assertTrue(got(bob, "Du hast die Lobby betreten."));
		assertEquals(-3.7, bob.getLocation().getX());
	}

	@Test
	void setspawnSetbeastspawnSetspectater() throws Exception {
		start("");
		Player op = op("Alice");
		String[][] commands = {{"setspawn", "Spawn"}, {"setbeastspawn", "Gegnerspawn"}, {"setspectater", "Spectater"}};
		for (int i = 0; i < commands.length; i++) {
			op.teleport(new Location(server.getWorld("world"), i, 4, 7, 0, 0));
			server.chat(op, "/etb " + commands[i][0]);
		}
		for (int i = 0; i < commands.length; i++) {
			// The player stood at X 0, 1 and 2 for the three commands. Each key's X can equal its
			// index only if every command wrote its own key (Spawn, Gegnerspawn, Spectater)
			// without overwriting another.
			assertEquals(i, saved().getDouble(commands[i][1] + ".X"));
			assertEquals(7, saved().getDouble(commands[i][1] + ".Z"));
		}
	}

	@Test
	void setsignPutsASignAtTheFeet() throws Exception {
		start("");
		Player op = op("Alice");
		op.teleport(new Location(server.getWorld("world"), 2.5, 4, 3.5));
		server.chat(op, "/etb setsign");
		assertEquals(3.5, saved().getDouble("Sign.Z"));
		// From 2.5, 4, 3.5 the sign goes to block 2, 4, 3 by flooring, while Sign.Z keeps 3.5.
		assertEquals(Material.SIGN_POST, server.getWorld("world").getBlockAt(2, 4, 3).getType());
	}

	@Test
	void consoleAndTooManyArguments() throws Exception {
		start("");
		server.dispatch(server.getConsoleSender(), "etb help");
		assertTrue(server.consoleLog.contains("Du bist kein Spieler."));
		Player op = op("Alice");
		server.chat(op, "/etb setlobby now");
		// An extra argument gets only the help hint, and with an empty config Lobby stays absent,
		// so nothing was saved.
		assertTrue(got(op, "/etb help"));
		assertNull(saved().get("Lobby"));
	}
}
