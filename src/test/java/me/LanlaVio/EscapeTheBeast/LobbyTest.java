/*
 * Checks the lobby before a game: what a joining player gets and loses, the player limit, the
 * sidebar and countdown, the Beast draw, the class and special item menus, and the chat formats.
 * Most tests start with SPAWNS so that the lobby and spawns exist, join players and let ticks
 * pass. slot reads the display name in a hotbar slot, or null for an empty one.
 */
package me.LanlaVio.EscapeTheBeast;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.junit.jupiter.api.Test;

/** Jobs 9 to 16: the lobby. */
class LobbyTest extends ServerHost {

	static String slot(Player p, int slot) {
		ItemStack i = p.getInventory().getItem(slot);
		return i == null ? null : i.getItemMeta().getDisplayName();
	}

	@Test
	void joinAfterARestartWithTheSavedLobby() throws Exception {
		start(SPAWNS + "MinPlayers: 3\n");
		Player p = server.join("Alice");
		p.setHealth(3);
		p.setGameMode(GameMode.CREATIVE);
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000, 1));
		p.getInventory().setItem(7, new ItemStack(Material.STONE));
		// Server keeps every player by lowercase name, so joining again returns this same Player
		// with the health, mode, effect and item set above. Clearing the messages first leaves
		// only those of the second join.
		server.quit(p);
		p.getMessages().clear();
		server.join("Alice");
		assertTrue(got(p, "Du hast die Lobby betreten."));
		// MinPlayers is 3 and one player is online, so 3 - 1 = 2 are missing.
		assertTrue(got(p, "Es fehlen noch §b2 §cSpieler"));
		assertEquals(5.5, p.getLocation().getX());
		// The rejoin resets the player: full health, survival, no effects, and the lobby items in
		// slots 0, 1 and 4. Slots 7 and 8 are empty: the stone is gone, and without MySQL there is
		// no stats book.
		assertEquals(20, p.getHealth());
		assertEquals(GameMode.SURVIVAL, p.getGameMode());
		assertTrue(p.getActivePotionEffects().isEmpty());
		assertEquals("§7Rechts Klick um das Beast zu werden.", slot(p, 0));
		assertEquals("§7Klassen", slot(p, 1));
		assertEquals("§4§l§nSpieleanleitung", slot(p, 4));
		assertNull(p.getInventory().getItem(7));
		assertNull(p.getInventory().getItem(8));
	}

	@Test
	void serverFullPastMaxPlayers() throws Exception {
		start(SPAWNS + "MaxPlayers: 2\nMinPlayers: 5\n");
		server.join("Alice");
		Player last = server.join("Bob"), past = server.join("Carol");
		assertTrue(got(last, "Du hast die Lobby betreten."));
		// With MaxPlayers 2 the third player is refused and gets no lobby items.
		assertTrue(got(past, "Der Server ist voll!"));
		assertFalse(got(past, "Du hast die Lobby betreten."));
		assertNull(past.getInventory().getItem(0));
	}

	@Test
	void sidebarOnlyWhileInTheLobby() throws Exception {
		start(SPAWNS);
		Player first = server.join("Alice"), second = server.join("Bob");
		server.passTicks(3 * 20);
		Objective o = first.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		assertEquals("§6EscapeTheBeast", o.getDisplayName());
		assertTrue(o.getScores().stream().anyMatch(s -> s.getEntry().equals("§cSpieler: §b2")));
		// Three seconds after the countdown starts at 120, the sidebar shows 117.
		assertTrue(o.getScores().stream().anyMatch(s -> s.getEntry().equals("§cCountdown: §b117")));
		// UNTIL_DRAW plus UNTIL_START is 121 seconds, so three seconds into the game both sidebars
		// are gone.
		server.passTicks(UNTIL_DRAW + UNTIL_START + 3 * 20);
		assertNull(first.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
		assertNull(second.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
	}

	@Test
	void countdownDrawsFromEveryoneWhenNobodyAsked() throws Exception {
		start(SPAWNS);
		Player a = server.join("Alice"), b = server.join("Bob");
		server.passTicks(1);
		// One tick is enough for the first countdown message, at 120 seconds.
		assertTrue(got(a, "Das Spiel startet in §4120 §csekunden."));
		server.passTicks(UNTIL_DRAW);
		// With nobody asking, the draw is random. The test learns the Beast from the messages and
		// checks that the other player was told the same name.
		Player beast = got(a, "Der Spieler §bAlice §cist das Beast!") ? a : b;
		assertTrue(got(b, "Der Spieler §b" + beast.getName() + " §cist das Beast!"));
		server.passTicks(UNTIL_START);
		assertTrue(got(a, "Das Spiel startet nun."));
		// The Beast is at Gegnerspawn's X of -20.5, the other player at Spawn's 20.5.
		assertEquals(-20.5, beast.getLocation().getX());
		assertEquals(20.5, (beast == a ? b : a).getLocation().getX());
		assertTrue(server.errors.isEmpty(), server.errors::toString);
	}

	@Test
	void beastRequest() throws Exception {
		Player[] p = lobby("", "S1", "S2");
		// lobby has "Beast" right click slot 0, which puts that player on the request list; as the
		// only one on it, they are drawn.
		assertTrue(got(p[0], "Du bist nun in der Random Beast Liste!"));
		assertTrue(got(p[2], "Der Spieler §bBeast §cist das Beast!"));
	}

	@Test
	void classMenuAfterTheDraw() throws Exception {
		start(SPAWNS);
		Player beast = server.join("Beast"), s1 = server.join("S1");
		server.use(beast, 0, Action.RIGHT_CLICK_AIR);
		pick(s1);
		// Before the draw the class menu refuses survivors.
		assertTrue(got(s1, "Du musst warten bis ein Beast ausgewählt wurde."));
		server.passTicks(UNTIL_DRAW);
		// The Beast's menu choice only answers that they are the Beast.
		pick(beast, 4);
		assertTrue(got(beast, "Du bist das Beast!"));
		// Slot 4 opens the survivor menu and slot 8 picks the Builder kit. The menu stays open,
		// and slot 13 switches it to the special items.
		pick(s1, 4, 8);
		assertTrue(got(s1, "Du hast das Kit Builder erfolgreich ausgewählt."));
		assertEquals("§4Überlebender", s1.getOpenInventory().getTitle());
		server.click(s1, 13);
		assertEquals("§6Special Items", s1.getOpenInventory().getTitle());
		server.passTicks(UNTIL_START);
		// The Builder kit arrives at the start: an axe in slot 0, cobweb in slot 3 and an iron
		// helmet.
		assertEquals("§4Axt der Vernichtung", slot(s1, 0));
		assertEquals(Material.WEB, s1.getInventory().getItem(3).getType());
		assertEquals(Material.IRON_HELMET, s1.getInventory().getHelmet().getType());
	}

	@Test
	void specialItemsAreBoughtByKillsAndGivenAtTheStart() throws Exception {
		Player[] p = lobby(MYSQL, "S1", "S2");
		// 149 kills are refused and 150 are enough for the speed boots in slot 2.
		row("S1", 149, 0);
		row("S2", 150, 0);
		pick(p[1], 4, 13, 2);
		pick(p[2], 4, 13, 2);
		assertTrue(got(p[1], "Du hast nicht genug Kills."));
		assertTrue(got(p[2], "Du hast das Item: Speed Boots gekauft!"));
		// With kills set to 0, slot 1 is refused while slot 2 gives a second purchase message.
		row("S2", 0, 0);
		server.click(p[2], 1);
		assertTrue(got(p[2], "Du hast nicht genug Kills."));
		server.click(p[2], 2);
		assertEquals(2, p[2].getMessages().stream().filter(m -> m.contains("Speed Boots gekauft!")).count());
		server.passTicks(UNTIL_START);
		// The boots are handed out in slot 0 at the start, and the refused buyer gets nothing
		// there.
		assertEquals("§eSpeed Boots", slot(p[2], 0));
		assertEquals(Material.GOLD_BOOTS, p[2].getInventory().getItem(0).getType());
		assertNull(p[1].getInventory().getItem(0));
	}

	@Test
	void lobbyPlayersCannotBuildOrBeHurt() throws Exception {
		start(SPAWNS);
		Player a = server.join("Alice"), b = server.join("Bob");
		// place and breakBlock return true when cancelled, and Server.place puts the block back to
		// air after the cancel.
		assertTrue(server.place(a, server.getWorld("world").getBlockAt(1, 4, 1), Material.STONE));
		assertEquals(Material.AIR, server.getWorld("world").getBlockAt(1, 4, 1).getType());
		assertTrue(server.breakBlock(a, server.getWorld("world").getBlockAt(1, 3, 1)));
		assertTrue(server.hit(a, b));
		// Fall damage, lava damage and the hit above are all cancelled, so both players keep 20
		// health.
		assertTrue(server.hurt(a, DamageCause.FALL));
		assertTrue(server.hurt(a, DamageCause.LAVA));
		assertEquals(20, a.getHealth());
		assertEquals(20, b.getHealth());
	}

	@Test
	void chatFormatsAndTheLobbyLine() throws Exception {
		// In the lobby each chat line reaches the others twice: in the plugin's format and as a
		// second lobby line.
		Player[] p = lobby("", "S1");
		server.chat(p[1], "hallo");
		assertTrue(got(p[0], "§7[§eEscapeTheBeast§7] §cS1: §bhallo"));
		assertTrue(got(p[0], "§7[§6EscapeTheBeast§7] S1: §ehallo"));
		// Server.chat fills the format with String.format, passing the name and message as
		// arguments, so a percent sign could only throw if the message were put into the format
		// itself.
		server.chat(p[1], "100% sicher");
		assertTrue(got(p[0], "§7[§eEscapeTheBeast§7] §cS1: §b100% sicher"));
		server.passTicks(UNTIL_START);
		server.chat(p[0], "raus");
		server.chat(p[1], "nein");
		// In the game the prefixes name the side, Beast or survivor, and the lobby line is no
		// longer sent.
		assertTrue(got(p[1], "§7[§4Beast§7] §cBeast: §braus"));
		assertTrue(got(p[0], "§7[§4überlebende§7] §cS1: §bnein"));
		assertFalse(got(p[0], "S1: §enein"));
	}
}
