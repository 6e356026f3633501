/*
 * Rolls a map back after play by logging block changes as colon-separated strings and replaying
 * them. The place, break and explode handlers add entries to the shared collections ETB.blockPlace
 * and ETB.blockBreak. Later, restore() parses every entry, turns each placed position into air,
 * writes each broken or exploded block back with its logged id and data, and then reports both
 * counts on the console.
 */
package me.LanlaVio.EscapeTheBeast.Settings;

import me.LanlaVio.EscapeTheBeast.ETB;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

public class MapReset  implements Listener {
	
	// Entries are stored as "id:data:world:x:y:z"
	public static void restore() {
		// Counters for the two console messages; each ends equal to the number of entries read
		// from its collection.
		int blocks = 0;
		int blocksBreak = 0;
		for(final String b : ETB.blockPlace) {
			final String[] blockData = b.split(":");
			// For the entry "1:0:world:10:64:-5", split gives id 1, data 0, world "world", and x
			// 10, y 64, z -5; a non-numeric part throws and ends the restore.
			final int id = Integer.parseInt(blockData[0]);
			final byte data = Byte.parseByte(blockData[1]);
			World world = Bukkit.getWorld(blockData[2]);
			int x = Integer.parseInt(blockData[3]);
			int y = Integer.parseInt(blockData[4]);
			int z = Integer.parseInt(blockData[5]);
			world.getBlockAt(x, y, z).setTypeId(id);
            // The block ends as air carrying the logged data value, which removes what was placed
            // there.
            world.getBlockAt(x, y, z).setType(Material.AIR);
            world.getBlockAt(x, y, z).setData(data);
            blocks++;
            }
		// This loop runs after the placed loop, so where a position appears in both, its logged
		// original block replaces the air.
		for(final String b : ETB.blockBreak) {
			final String[] blockData = b.split(":");
			final int id = Integer.parseInt(blockData[0]);
			final byte data = Byte.parseByte(blockData[1]);
			World world = Bukkit.getWorld(blockData[2]);
			int x = Integer.parseInt(blockData[3]);
			int y = Integer.parseInt(blockData[4]);
			int z = Integer.parseInt(blockData[5]);
			world.getBlockAt(x, y, z).setTypeId(id);
            world.getBlockAt(x, y, z).setData(data);
            blocksBreak++;
            }
		Bukkit.getConsoleSender().sendMessage("§4Es wurden §b" + blocks+ " §4Bloecke wieder erneuert!");
		Bukkit.getConsoleSender().sendMessage("§4Es wurden §b" + blocksBreak+ " §4Blöche zerstört, und wieder erneuert!");
		
	}
		
	 @EventHandler
	    public void onBlockBreak(final BlockBreakEvent e) {
	        final Block b = e.getBlock();
	            // The block is read before it is removed, so the entry keeps its original id and
	            // data. A block placed during play is not recorded again: restore() sets it to air.
	            final String block = String.valueOf(b.getTypeId()) + ":" + b.getData() + ":" + b.getWorld().getName() + ":" + b.getX() + ":" + b.getY () + ":" + b.getZ() ;
	            // The check compares the whole string, so it skips only when the id and data also
	            // match the placed entry.
	            if(!ETB.blockPlace.contains(block))
	            ETB.blockBreak.add(block);
	        }
	 @EventHandler
	    public void onBlockPlace(final BlockPlaceEvent e) {
	        final Block b = e.getBlock();
	            final String block = String.valueOf(b.getTypeId()) + ":" + b.getData() + ":" + b.getWorld().getName() + ":" + b.getX() + ":" + b.getY () + ":" + b.getZ() ;
	            ETB.blockPlace.add(block);
	        }
	 @EventHandler
	 public void onEntityExplode(final EntityExplodeEvent e){
		// Blocks in the explosion list are logged as broken, so restore() rebuilds them too, but for
		// those placed during play.
		for(int i = 0 ; i<e.blockList().size() ; i++ ) {
		    final Block b = e.blockList().get(i);
			final String block = String.valueOf(b.getTypeId()) + ":" + b.getData() + ":" + b.getWorld().getName() + ":" + b.getX() + ":" + b.getY () + ":" + b.getZ() ;
			if(!ETB.blockPlace.contains(block))
			ETB.blockBreak.add(block);
		}

	}
}
