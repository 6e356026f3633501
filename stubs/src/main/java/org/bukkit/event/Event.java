// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.event;

/** Holds the cancelled flag that the Cancellable events share. */
public abstract class Event {
	private boolean cancelled;

	public String getEventName() { return getClass().getSimpleName(); }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
