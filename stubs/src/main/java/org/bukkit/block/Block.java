// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

/** A place in a world; its type and data live in the world. */
public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }

	public Material getType() {
		return world.typeAt(x, y, z);
	}

	public int getTypeId() {
		return getType().getId();
	}

	public byte getData() {
		return world.dataAt(x, y, z);
	}

	public void setType(Material type) {
		world.setAt(x, y, z, type, (byte) 0);
	}

	public boolean setTypeId(int type) {
		Material m = Material.getMaterial(type);
		if (m == null) return false;
		setType(m);
		return true;
	}

	public void setData(byte data) {
		world.setAt(x, y, z, getType(), data);
	}
}
