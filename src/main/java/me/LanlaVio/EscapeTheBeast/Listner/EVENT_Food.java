/*
 * Cancels every food level change for all players, so hunger bars neither fall nor rise.
 */
package me.LanlaVio.EscapeTheBeast.Listner;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class EVENT_Food implements Listener {
	
	@EventHandler
	public void onFood(FoodLevelChangeEvent e){
		e.setCancelled(true);
	}

}
