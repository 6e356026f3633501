package me.LanlaVio.EscapeTheBeast.Listner;

import me.LanlaVio.EscapeTheBeast.ETB;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class EVENT_EntityDamage implements Listener {

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		
		// Lobby players take no damage of any cause, falls included.
		if(ETB.inLobby.contains(e.getEntity())) {
			e.setCancelled(true);
		}
		
	}

}
