package me.LanlaVio.EscapeTheBeast.Listner;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;

public class EVENT_ExplosiveBow implements Listener {

	/**
	 * The arrows shot from the Bombastico bow that have not landed yet.
	 */
	List<Entity> arrows = new ArrayList<Entity>();
	
	@EventHandler
	public void onShoot(EntityShootBowEvent e) {
		
		if(e.getBow() != null && e.getBow().hasItemMeta() && e.getBow().getItemMeta().hasDisplayName()) {
			
			if(e.getBow().getItemMeta().getDisplayName().equalsIgnoreCase("§4Bombastico")) {
				
				arrows.add(e.getProjectile());
				
			}
			
		}
		
	}
	
	@EventHandler
	public void onHit(ProjectileHitEvent e) {
		
		// Only the arrows of the Bombastico bow explode where they land.
		if(arrows.remove(e.getEntity())) {
			
			e.getEntity().getWorld().createExplosion(e.getEntity().getLocation(), 2F);
			e.getEntity().remove();
			
		}
		
	}

}
