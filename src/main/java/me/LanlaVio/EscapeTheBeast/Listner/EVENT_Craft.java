/*
 * Cancels every crafting attempt for all players on the server, so no item can ever be crafted.
 */
package me.LanlaVio.EscapeTheBeast.Listner;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class EVENT_Craft implements Listener {
	
	@EventHandler
	public void onCraft(CraftItemEvent e){
		e.setCancelled(true);
	}

}
