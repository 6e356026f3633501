// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends Entity {
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory open;
	private GameMode gameMode = GameMode.SURVIVAL;

	public HumanEntity(UUID uuid, Location location) {
		super(EntityType.PLAYER, uuid, location);
	}

	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public void openInventory(Inventory inv) { open = inv; }
	/** The inventory open above the player's own, or null. */
	public Inventory getOpenInventory() { return open; }
}
