// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class EntityShootBowEvent extends Event implements Cancellable {
	private final ItemStack bow;
	private final Entity projectile;

	public EntityShootBowEvent(ItemStack bow, Entity projectile) {
		this.bow = bow;
		this.projectile = projectile;
	}

	public ItemStack getBow() { return bow; }
	public Entity getProjectile() { return projectile; }
}
