// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.command;

import org.bukkit.Server;

/** The server's console: it has every permission and prints what it is sent. */
public class ConsoleCommandSender implements CommandSender {
	private final Server server;

	public ConsoleCommandSender(Server server) {
		this.server = server;
	}

	@Override
	public void sendMessage(String message) { server.console(message); }
	@Override
	public String getName() { return "CONSOLE"; }
	@Override
	public boolean hasPermission(String permission) { return true; }
}
