// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.command;

public class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() { return name; }
}
