/*
 * Stops lobby players from placing or breaking blocks and explicitly allows both for everyone
 * else.
 */
package me.LanlaVio.EscapeTheBeast.Listner;

import me.LanlaVio.EscapeTheBeast.ETB;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class EVENT_BlockPlace implements Listener {

	@EventHandler
	public void onBlock(BlockPlaceEvent e) {
		
		Player p = e.getPlayer();
		
		if(ETB.inLobby.contains(p)) {
			
			e.setBuild(false);
			
		}else {
			
			// Setting true, instead of leaving the event alone, also undoes a denial set by any
			// listener that ran before this one.
			e.setBuild(true);
			
		}
		
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		
		Player p = e.getPlayer();
		
		if(ETB.inLobby.contains(p)) {
			
			e.setCancelled(true);
			
		}else {
			
			e.setCancelled(false);
			
		}
		
	}
	
}
