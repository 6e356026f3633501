// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
	private final List<Objective> objectives = new ArrayList<>();

	public Objective registerNewObjective(String name, String criteria) {
		Objective o = new Objective(name);
		objectives.add(o);
		return o;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective o : objectives)
			if (o.getDisplaySlot() == slot) return o;
		return null;
	}

	public void clearSlot(DisplaySlot slot) {
		for (Objective o : objectives)
			if (o.getDisplaySlot() == slot) o.setDisplaySlot(null);
	}
}
