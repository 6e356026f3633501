// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** Fired before the blocks on its list are broken; the entity is null for an explosion with no source. */
public class EntityExplodeEvent extends Event implements Cancellable {
	private final Entity entity;
	private final Location location;
	private final List<Block> blocks;
	private float yield;

	public EntityExplodeEvent(Entity what, Location location, List<Block> blocks, float yield) {
		entity = what;
		this.location = location;
		this.blocks = blocks;
		this.yield = yield;
	}

	public Entity getEntity() { return entity; }
	public Location getLocation() { return location; }
	public List<Block> blockList() { return blocks; }
	public float getYield() { return yield; }
	public void setYield(float yield) { this.yield = yield; }
}
