// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final EntityType type;
	private final UUID uuid;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);

	public Entity(EntityType type, UUID uuid, Location location) {
		this.type = type;
		this.uuid = uuid;
		this.location = location.clone();
	}

	public EntityType getType() { return type; }
	public UUID getUniqueId() { return uuid; }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	/**
	 * Returns the stored vector itself, so changing it changes this entity's velocity; Bukkit
	 * returns a new copy on each call.
	 */
	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }

	public boolean teleport(Location to) {
		if (to.getWorld() == null) throw new IllegalArgumentException("location.world");
		location = to.clone();
		return true;
	}

	public void remove() {
		getWorld().removeEntity(this);
	}
}
