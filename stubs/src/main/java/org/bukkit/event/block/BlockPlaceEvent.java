// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** Fired with the block already placed; it is undone when cancelled or not allowed to build. */
public class BlockPlaceEvent extends Event implements Cancellable {
	private final Block block;
	private final Player player;
	private boolean canBuild;

	public BlockPlaceEvent(Block block, Player player, boolean canBuild) {
		this.block = block;
		this.player = player;
		this.canBuild = canBuild;
	}

	public Block getBlock() { return block; }
	public Player getPlayer() { return player; }
	public boolean canBuild() { return canBuild; }
	public void setBuild(boolean canBuild) { this.canBuild = canBuild; }
}
