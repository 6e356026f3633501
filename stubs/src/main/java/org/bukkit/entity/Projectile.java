// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

/** An arrow in flight or landed. */
public class Projectile extends Entity {
	public Projectile(Location location) {
		super(EntityType.ARROW, UUID.randomUUID(), location);
	}
}
