// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

/** Runs tasks as the server's ticks pass; a task that throws is reported and goes on. */
public class BukkitScheduler {
	private static class Task {
		int id;
		Runnable run;
		long next, period;
	}

	private final Server server;
	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private int lastId;
	private long tick;

	public BukkitScheduler(Server server) {
		this.server = server;
	}

	/** delay and period in ticks; a delay of 0 runs on the next tick. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable run, long delay, long period) {
		Task t = new Task();
		t.id = ++lastId;
		t.run = run;
		t.next = tick + Math.max(delay, 1);
		t.period = Math.max(period, 1);
		tasks.put(t.id, t);
		return t.id;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void cancelAll() {
		tasks.clear();
	}

	public void tick() {
		tick++;
		for (Task t : new ArrayList<>(tasks.values())) {
			if (!tasks.containsKey(t.id) || t.next > tick) continue;
			t.next += t.period;
			try {
				t.run.run();
			} catch (RuntimeException e) {
				server.report("Task #" + t.id + " generated an exception", e);
			}
		}
	}
}
