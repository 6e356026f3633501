// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
	private Location respawn;

	public PlayerRespawnEvent(Player who, Location respawn) {
		super(who);
		this.respawn = respawn;
	}

	public Location getRespawnLocation() { return respawn; }
	public void setRespawnLocation(Location respawn) { this.respawn = respawn; }
}
