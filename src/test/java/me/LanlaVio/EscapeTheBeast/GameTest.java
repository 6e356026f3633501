/*
 * Plays rounds from the draw onward. lobby joins a "Beast" who asked to be the Beast, plus the
 * survivors, and runs the countdown to the draw; pick chooses kits or special items, and
 * UNTIL_START ticks start the game. The tests then act through Server's use, shoot, hit, kill,
 * place and breakBlock. They check inventories, effects, positions, the proxy, the map reset and
 * the StatsETB rows; MYSQL needs the database that db connects to. Rows are set with row before
 * the game, so that kill counts decide which special items can be bought.
 */
package me.LanlaVio.EscapeTheBeast;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;

/** Jobs 17 to 24: the game. */
class GameTest extends ServerHost {
	/**
	 * 220 ticks, which is 11 seconds at passTicks' 20 ticks a second. The tests let this pass
	 * after a round ends, before they check the win and loss columns, the proxy and the restored
	 * map.
	 */
	static final int RESET = 11 * 20;

	@Test
	void startGivesKitsAndSpawns() throws Exception {
		Player[] p = lobby("", "S1", "S2");
		// S1 clicks menu slots 4 then 0 and S2 slots 4 then 4. The checks below tie the first
		// choice to a gold chestplate and slowness and the second to the "Bogen der Macht" bow,
		// while the Beast stands at Gegnerspawn's -20.5 with its sword and invisibility.
		pick(p[1], 4, 0);
		pick(p[2], 4, 4);
		server.passTicks(UNTIL_START);
		assertEquals(20.5, p[1].getLocation().getX());
		assertEquals(Material.GOLD_CHESTPLATE, p[1].getInventory().getChestplate().getType());
		assertTrue(p[1].hasPotionEffect(PotionEffectType.SLOW));
		assertEquals("§bBogen der Macht", p[2].getInventory().getItem(0).getItemMeta().getDisplayName());
		assertEquals(-20.5, p[0].getLocation().getX());
		assertEquals("§4Schwert der Hölle", p[0].getInventory().getItem(0).getItemMeta().getDisplayName());
		assertTrue(p[0].hasPotionEffect(PotionEffectType.INVISIBILITY));
		for (Player o : p) assertNull(o.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
	}

	@Test
	void strengthSwordAndSpeedBoots() throws Exception {
		Player[] p = lobby(MYSQL, "S1", "S2");
		// 250 and 150 kills pay for the items at slots 13 then 0 and 13 then 2: the sword with
		// Unbreaking (DURABILITY) 3 and the boots.
		row("S1", 250, 0);
		row("S2", 150, 0);
		pick(p[1], 4, 13, 0);
		pick(p[2], 4, 13, 2);
		server.passTicks(UNTIL_START);
		assertEquals(3, p[1].getInventory().getItem(0).getEnchantments().get(Enchantment.DURABILITY));
		server.use(p[1], 0, Action.RIGHT_CLICK_AIR);
		assertTrue(p[1].hasPotionEffect(PotionEffectType.INCREASE_DAMAGE));
		// Timed from the first right click: after 1 second a second use is refused, by 10 seconds
		// the strength effect is gone, and by 31 seconds the ready message has come.
		server.passTicks(20);
		server.use(p[1], 0, Action.RIGHT_CLICK_BLOCK);
		assertTrue(got(p[1], "Das Schwert ist noch nicht aufgeladen."));
		server.passTicks(9 * 20);
		assertFalse(p[1].hasPotionEffect(PotionEffectType.INCREASE_DAMAGE));
		server.passTicks(21 * 20);
		assertTrue(got(p[1], "Das Schwert ist nun wieder bereit!"));
		p[2].teleport(new Location(p[2].getWorld(), 20.5, 4, 0.5, 90, 0));
		server.use(p[2], 0, Action.RIGHT_CLICK_AIR);
		// At yaw 90 and pitch 0, Location.getDirection gives (-1, 0, 0), so the expected X
		// velocity of -4 is four times the look direction.
		assertEquals(-4, p[2].getVelocity().getX(), 1e-9);
		server.passTicks(20);
		server.use(p[2], 0, Action.RIGHT_CLICK_AIR);
		assertTrue(got(p[2], "Die Schuhe sind noch nicht aufgeladen."));
	}

	@Test
	void bombasticoArrowsExplode() throws Exception {
		Player[] p = lobby(MYSQL, "S1", "S2");
		// Only S1 has a row, and its 200 kills are enough for slot 1 of the special items menu; S2
		// takes a bow kit through slots 4 then 4.
		row("S1", 200, 0);
		pick(p[1], 4, 13, 1);
		pick(p[2], 4, 4);
		server.passTicks(UNTIL_START);
		World w = server.getWorld("world");
		// use with slot 0 makes the item in that slot the held one, and shoot throws when the held
		// item is not a bow.
		server.use(p[1], 0, Action.LEFT_CLICK_AIR);
		server.shoot(p[1], new Location(w, 30.5, 4, 0.5));
		server.use(p[2], 0, Action.LEFT_CLICK_AIR);
		server.shoot(p[2], new Location(w, 40.5, 4, 0.5));
		// S1's arrow removes the grass under its landing point, as EVENT_ExplosiveBow does for
		// arrows from a bow named "§4Bombastico". S2's plain arrow leaves the ground at 40
		// untouched.
		assertEquals(Material.AIR, w.getBlockAt(30, 3, 0).getType());
		assertEquals(Material.GRASS, w.getBlockAt(40, 3, 0).getType());
	}

	@Test
	void gameRules() throws Exception {
		Player[] p = lobby("", "S1", "S2");
		server.passTicks(UNTIL_START);
		// chat returns true when the command preprocess event was cancelled, so both /tpa and
		// /home are blocked in a game.
		assertTrue(server.chat(p[1], "/tpa S2"));
		assertTrue(server.chat(p[1], "/home"));
		assertTrue(got(p[1], "Du kannst diesen Command hier nicht nutzen."));
		// A survivor hitting a survivor is cancelled. The Beast's hit goes through and takes
		// Server's DAMAGE of 4, so health drops from 20 to 16.
		assertTrue(server.hit(p[1], p[2]));
		assertFalse(server.hit(p[0], p[1]));
		assertEquals(16, p[1].getHealth());
		assertTrue(server.craft(p[1]));
		assertTrue(server.hunger(p[1]));
		// A click outside the window hands the listeners a null inventory; the check only requires
		// that no exception was reported.
		server.click(p[1], -999);
		assertTrue(server.errors.isEmpty(), server.errors::toString);
	}

	@Test
	void aKillCountsEliminatesAndSpectates() throws Exception {
		Player[] p = lobby(MYSQL, "S1", "S2");
		row("Beast", 0, 0);
		row("S1", 0, 0);
		row("S2", 0, 0);
		server.passTicks(UNTIL_START);
		// With a killer, the Beast's Kills and the victim's Deaths each rise by 1. The victim
		// spectates at Spectater's Y of 30 and drops no items.
		server.kill(p[1], p[0]);
		assertEquals(1, stat("Beast", "Kills"));
		assertEquals(1, stat("S1", "Deaths"));
		assertEquals(0, stat("S2", "Deaths"));
		assertEquals(GameMode.SPECTATOR, p[1].getGameMode());
		assertEquals(30, p[1].getLocation().getY());
		assertTrue(server.getWorld("world").getEntities().stream().noneMatch(e -> e.getType() == EntityType.DROPPED_ITEM));
		// A death without a killer still counts a death but credits no kill. S2 stays in survival
		// and the game goes on.
		server.kill(p[2], null);
		assertEquals(1, stat("S2", "Deaths"));
		assertEquals(0, stat("S1", "Kills"));
		assertEquals(GameMode.SURVIVAL, p[2].getGameMode());
		assertFalse(got(p[2], "Das Spiel ist vorbei."));
	}

	@Test
	void withoutMySQLJoinMenuKillAndEndWork() throws Exception {
		Player[] p = lobby("", "S1", "S2");
		assertEquals("§7Klassen", p[1].getInventory().getItem(1).getItemMeta().getDisplayName());
		// Without MySQL the special item menu refuses with a message, yet kills and the survivors'
		// win still work.
		pick(p[1], 4, 13, 2);
		assertTrue(got(p[1], "MySQL ist nicht aktiviert!"));
		server.passTicks(UNTIL_START);
		server.kill(p[1], p[0]);
		assertEquals(GameMode.SPECTATOR, p[1].getGameMode());
		server.kill(p[2], null);
		server.kill(p[0], p[2]);
		assertTrue(got(p[2], "Die Überlebenden haben gewonnen."));
		assertTrue(server.errors.isEmpty(), server.errors::toString);
	}

	@Test
	void beastOutCountsTheRoundOnceAndSendsEveryoneOn() throws Exception {
		Player[] p = lobby(MYSQL + "BungeeCord: true\n", "S1", "S2");
		for (String name : List.of("Beast", "S1", "S2")) row(name, 0, 0);
		// S2 takes a kit, so its death without a killer leaves dropped items; the end of the game
		// removes them again.
		pick(p[2], 4, 0);
		server.passTicks(UNTIL_START);
		server.kill(p[2], null);
		assertTrue(server.getWorld("world").getEntities().stream().anyMatch(e -> e.getType() == EntityType.DROPPED_ITEM));
		server.kill(p[0], p[1]);
		assertTrue(got(p[2], "Die Überlebenden haben gewonnen."));
		// At the end all three are back at the lobby X of 5.5 with hotbar slot 0 empty.
		for (Player o : p) {
			assertEquals(5.5, o.getLocation().getX());
			assertNull(o.getInventory().getItem(0));
		}
		assertTrue(server.getWorld("world").getEntities().stream().noneMatch(e -> e.getType() == EntityType.DROPPED_ITEM));
		server.passTicks(RESET);
		// After RESET both survivors have one win, and the Beast has one loss and no win. Each
		// player, in join order, is sent to "02spawn".
		assertEquals(List.of(1, 1, 0, 1), List.of(stat("S1", "Win"), stat("S2", "Win"), stat("Beast", "Win"), stat("Beast", "Loos")));
		assertEquals(0, stat("S1", "Loos"));
		assertEquals(List.of("Beast: Connect 02spawn", "S1: Connect 02spawn", "S2: Connect 02spawn"), server.proxy);
	}

	@Test
	void survivorsOutWithoutBungeeCord() throws Exception {
		Player[] p = lobby(MYSQL, "S1", "S2");
		for (String name : List.of("Beast", "S1", "S2")) row(name, 0, 0);
		server.passTicks(UNTIL_START);
		server.kill(p[1], p[0]);
		server.kill(p[2], p[0]);
		assertTrue(got(p[1], "Das Beast hat gewonnen."));
		server.passTicks(RESET);
		// In the reverse case the Beast gets the win and each survivor a loss, and without
		// BungeeCord no one is sent anywhere.
		assertEquals(List.of(1, 0, 1, 1), List.of(stat("Beast", "Win"), stat("Beast", "Loos"), stat("S1", "Loos"), stat("S2", "Loos")));
		assertTrue(server.consoleLog.contains("§4Die Map wurde resetet!"));
		assertEquals(List.of(), server.proxy);
		assertTrue(server.errors.isEmpty(), server.errors::toString);
	}

	@Test
	void mapResetRestoresPlacedBrokenAndExplodedBlocks() throws Exception {
		Player[] p = lobby("", "S1");
		server.passTicks(UNTIL_START);
		World w = server.getWorld("world");
		// Four kinds of change are made: a block placed at 3,4,3, one broken at 4,3,4, one placed
		// and broken again at 6,4,6, and a creeper-sized explosion at 10,3,10. After RESET these
		// must read air, air, grass and dirt.
		server.place(p[1], w.getBlockAt(3, 4, 3), Material.STONE);
		server.breakBlock(p[1], w.getBlockAt(4, 3, 4));
		server.place(p[1], w.getBlockAt(6, 4, 6), Material.STONE);
		server.breakBlock(p[1], w.getBlockAt(6, 4, 6));
		server.explode(new Location(w, 10, 3, 10));
		assertEquals(Material.AIR, w.getBlockAt(10, 2, 10).getType());
		server.kill(p[0], p[1]);
		server.passTicks(RESET);
		assertEquals(Material.AIR, w.getBlockAt(3, 4, 3).getType());
		assertEquals(Material.AIR, w.getBlockAt(6, 4, 6).getType());
		assertEquals(Material.GRASS, w.getBlockAt(4, 3, 4).getType());
		assertEquals(Material.DIRT, w.getBlockAt(10, 2, 10).getType());
	}

	@Test
	void quitDuringTheGameIsToldToThePlayers() throws Exception {
		Player[] p = lobby("", "S1", "S2");
		server.passTicks(UNTIL_START);
		// Quitting mid-game tells both remaining players and the quitter, and puts the quitter at
		// the lobby X of 5.5.
		server.quit(p[1]);
		assertTrue(got(p[2], "Der Spieler §bS1 §chat das Spiel verlassen."));
		assertTrue(got(p[0], "Der Spieler §bS1 §chat das Spiel verlassen."));
		assertTrue(got(p[1], "Du hast das Spiel verlassen."));
		assertEquals(5.5, p[1].getLocation().getX());
	}
}
