/*
 * Cancels damage that entities deal to players in the lobby, and damage between two players who
 * are both in teamList.
 */
package me.LanlaVio.EscapeTheBeast.Listner;

import me.LanlaVio.EscapeTheBeast.ETB;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class EVENT_EntityDamageByEntity implements Listener{
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e){
		
		// Only damage dealt to players is handled here
		if(!(e.getEntity() instanceof Player)){
			return;
		}
		
		Player p = (Player) e.getEntity();
		
		// Lobby players take no damage from any entity.
		if(ETB.inLobby.contains(p)){
			e.setCancelled(true);
		}
		
		
		if(ETB.teamList.contains(p)){
			// This matches only when the damaging entity itself is in teamList, such as a
			// teammate's direct hit.
			if(ETB.teamList.contains(e.getDamager())){
				e.setCancelled(true);
			}
		}
		
		if((ETB.inLobby.contains(p)) && (e.getCause() == EntityDamageEvent.DamageCause.FALL)){
			e.setCancelled(true);
		}

	}

}
