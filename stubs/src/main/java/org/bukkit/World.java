// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;

/** One flat world: bedrock at y 0, dirt at 1 and 2, grass at 3, air above; changed blocks are kept in a map. */
public class World {
	private final Server server;
	private final String name;
	private final Map<String, Material> types = new HashMap<>();
	private final Map<String, Byte> data = new HashMap<>();
	final List<Entity> entities = new ArrayList<>();
	private Location spawn;

	World(Server server, String name) {
		this.server = server;
		this.name = name;
		spawn = new Location(this, 0.5, 4, 0.5);
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material typeAt(int x, int y, int z) {
		Material m = types.get(x + "," + y + "," + z);
		if (m != null) return m;
		return y == 0 ? Material.BEDROCK : y < 3 && y > 0 ? Material.DIRT : y == 3 ? Material.GRASS : Material.AIR;
	}

	public byte dataAt(int x, int y, int z) {
		return data.getOrDefault(x + "," + y + "," + z, (byte) 0);
	}

	public void setAt(int x, int y, int z, Material type, byte value) {
		types.put(x + "," + y + "," + z, type);
		data.put(x + "," + y + "," + z, value);
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public void addEntity(Entity e) {
		entities.add(e);
	}

	public void removeEntity(Entity e) {
		entities.remove(e);
	}

	public Location getSpawnLocation() {
		return spawn.clone();
	}

	public boolean setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z);
		return true;
	}

	public Item dropItem(Location loc, ItemStack item) {
		Item i = new Item(loc, item);
		entities.add(i);
		return i;
	}

	/** Breaks every block but bedrock within power blocks of loc, unless a listener cancels the explosion. */
	public boolean createExplosion(Location loc, float power) {
		List<Block> blocks = new ArrayList<>();
		int r = (int) Math.ceil(power);
		for (int x = -r; x <= r; x++)
			for (int y = -r; y <= r; y++)
				for (int z = -r; z <= r; z++) {
					Block b = getBlockAt(loc.getBlockX() + x, loc.getBlockY() + y, loc.getBlockZ() + z);
					if (x * x + y * y + z * z <= power * power && b.getType() != Material.AIR && b.getType() != Material.BEDROCK)
						blocks.add(b);
				}
		EntityExplodeEvent e = new EntityExplodeEvent(blocks);
		if (server.fire(e)) return false;
		for (Block b : e.blockList()) b.setType(Material.AIR);
		return true;
	}
}
