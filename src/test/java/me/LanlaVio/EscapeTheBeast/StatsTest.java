/*
 * Checks /stats and the stats book in hotbar slot 8 against the StatsETB rows set by row, for one
 * player with a row and one without.
 */
package me.LanlaVio.EscapeTheBeast;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.BookMeta;
import org.junit.jupiter.api.Test;

/** Jobs 8 and 9 with MySQL: /stats and the stats book. */
class StatsTest extends ServerHost {

	@Test
	void statsOfAKnownAndANewPlayer() throws Exception {
		start(SPAWNS + MYSQL);
		row("Alice", 6, 4);
		// A negative kill count deletes the row and inserts none, so "Neu" starts without a row.
		row("Neu", -1, 0);
		Player a = server.join("Alice"), n = server.join("Neu");
		server.chat(a, "/stats");
		server.chat(n, "/stats");
		assertTrue(got(a, " §eKills: §46"));
		assertTrue(got(a, " §eDeaths: §44"));
		// KD is kills over deaths: 6 / 4 = 1.5.
		assertTrue(got(a, " §eKD: §41.5"));
		assertTrue(got(n, " §eKills: §40"));
		assertTrue(got(n, " §eVerlorende Spiele: §40"));
		// stat gives -1 for a missing row, so 0 shows that /stats created a row with zero kills.
		assertEquals(0, stat("Neu", "Kills"));
		assertTrue(server.errors.isEmpty(), server.errors::toString);
	}

	@Test
	void statsBookAtJoin() throws Exception {
		start(SPAWNS + MYSQL);
		row("Alice", 7, 3);
		row("Neu", -1, 0);
		Player a = server.join("Alice"), n = server.join("Neu");
		String page = ((BookMeta) a.getInventory().getItem(8).getItemMeta()).getPages().get(0);
		assertTrue(page.contains("§6Kills: §47\n§6Deaths: §43\n"));
		assertTrue(((BookMeta) n.getInventory().getItem(8).getItemMeta()).getPages().get(0).contains("§6Kills: §40"));
	}
}
