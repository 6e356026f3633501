// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** The line shown is String.format(format, name, message). */
public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
	private final String message;
	private String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player who, String message) {
		super(who);
		this.message = message;
	}

	public String getMessage() { return message; }
	public String getFormat() { return format; }
	/** A format that String.format refuses throws here and is not taken. */
	public void setFormat(String format) {
		String.format(format, getPlayer().getName(), message);
		this.format = format;
	}
}
