// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class EntityShootBowEvent extends Event implements Cancellable {
	private final Entity shooter, projectile;
	private final ItemStack bow;
	private final float force;

	public EntityShootBowEvent(Entity shooter, ItemStack bow, Entity projectile, float force) {
		this.shooter = shooter;
		this.bow = bow;
		this.projectile = projectile;
		this.force = force;
	}

	public Entity getEntity() { return shooter; }
	public ItemStack getBow() { return bow; }
	public Entity getProjectile() { return projectile; }
	public float getForce() { return force; }
}
