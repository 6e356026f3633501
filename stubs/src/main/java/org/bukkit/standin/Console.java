// Stand-in of the game server: its console. It starts the in-memory server with the plugin and carries out one
// line of standard input at a time, as the server's players or its console, until "stop" or the end of input.
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class Console {
	private static final Map<String, String> USAGE = Map.ofEntries(Map.entry("join", "join NAME"), Map.entry("quit", "quit NAME"),
			Map.entry("op", "op NAME"), Map.entry("move", "move NAME X Y Z [YAW PITCH]"), Map.entry("say", "say NAME TEXT"),
			Map.entry("use", "use NAME SLOT [left|right] [air|block]"), Map.entry("click", "click NAME SLOT"),
			Map.entry("hit", "hit NAME TARGET"), Map.entry("hurt", "hurt NAME CAUSE"), Map.entry("kill", "kill NAME [KILLER]"),
			Map.entry("shoot", "shoot NAME X Y Z"), Map.entry("break", "break NAME X Y Z"), Map.entry("place", "place NAME X Y Z MATERIAL"),
			Map.entry("explode", "explode X Y Z"), Map.entry("craft", "craft NAME"), Map.entry("hunger", "hunger NAME"),
			Map.entry("wait", "wait SECONDS"), Map.entry("show", "show NAME"));

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		Server server = new Server(new File("."), out);
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			if (line.isBlank()) continue;
			String[] a = line.trim().split(" +");
			try {
				if (run(server, line.trim(), a)) out.println("(cancelled)");
				// a person's lines never come within one tick
				if (!a[0].equals("wait")) server.passTicks(1);
			} catch (RuntimeException e) {
				out.println("usage: " + USAGE.getOrDefault(a[0], "join, quit, op, move, say, use, click, hit, hurt, kill, shoot, break, place, explode, craft, hunger, wait, show, stop, or a console command") + (e.getMessage() == null ? "" : " (" + e.getMessage() + ")"));
			}
		}
		server.disable();
	}

	/** Carries out one line and tells whether its event was cancelled. */
	static boolean run(Server s, String line, String[] a) {
		World w = s.getWorld("world");
		switch (a[0]) {
		case "join": s.join(a[1]); return false;
		case "quit": s.quit(player(s, a[1])); return false;
		case "op": player(s, a[1]).setOp(true); return false;
		case "move": player(s, a[1]).teleport(new Location(w, d(a[2]), d(a[3]), d(a[4]), a.length > 6 ? (float) d(a[5]) : 0, a.length > 6 ? (float) d(a[6]) : 0)); return false;
		case "say": return s.chat(player(s, a[1]), line.split(" +", 3)[2]);
		case "use": return s.use(player(s, a[1]), Integer.parseInt(a[2]), Action.valueOf((a.length > 3 ? a[3] : "right").toUpperCase() + "_CLICK_" + (a.length > 4 ? a[4] : "air").toUpperCase()));
		case "click": return s.click(player(s, a[1]), Integer.parseInt(a[2]));
		case "hit": return s.hit(player(s, a[1]), player(s, a[2]));
		case "hurt": return s.hurt(player(s, a[1]), DamageCause.valueOf(a[2].toUpperCase()));
		case "kill": s.kill(player(s, a[1]), a.length > 2 ? player(s, a[2]) : null); return false;
		case "shoot": return s.shoot(player(s, a[1]), new Location(w, d(a[2]), d(a[3]), d(a[4])));
		case "break": return s.breakBlock(player(s, a[1]), w.getBlockAt(i(a[2]), i(a[3]), i(a[4])));
		case "place": return s.place(player(s, a[1]), w.getBlockAt(i(a[2]), i(a[3]), i(a[4])), Material.valueOf(a[5].toUpperCase()));
		case "explode": return s.explode(new Location(w, d(a[1]), d(a[2]), d(a[3])));
		case "craft": return s.craft(player(s, a[1]));
		case "hunger": return s.hunger(player(s, a[1]));
		// Time moves only when lines are read: one tick after each other line, and here SECONDS ×
		// 20 rounded, so "wait 1.5" passes 30 ticks. A real server instead ticks on its own clock,
		// about 20 times a second, whatever the console does.
		case "wait": s.passTicks((int) Math.round(d(a[1]) * 20)); return false;
		case "show": s.print(s.show(player(s, a[1]))); return false;
		default: s.dispatch(s.getConsoleSender(), line); return false;
		}
	}

	private static Player player(Server s, String name) {
		Player p = s.getPlayer(name);
		if (p == null) throw new IllegalArgumentException("no player " + name + " online");
		return p;
	}

	private static double d(String s) {
		return Double.parseDouble(s);
	}

	private static int i(String s) {
		return (int) Math.floor(d(s));
	}
}
