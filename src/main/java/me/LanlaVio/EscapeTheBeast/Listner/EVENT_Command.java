/*
 * Blocks the teleport and home commands /tpa, /tpahere, /sethome and /home for players in
 * ETB.playerList, cancelling each one before the server runs it and telling the player in German
 * that it can't be used here.
 */
package me.LanlaVio.EscapeTheBeast.Listner;

import me.LanlaVio.EscapeTheBeast.ETB;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class EVENT_Command implements Listener{
	
	@EventHandler
	public void onCommandEvent(PlayerCommandPreprocessEvent e){
		
		Player p = e.getPlayer();
		
		// Players outside playerList are left alone; EVENT_Death removes a killed player from this
		// list, after which these commands work for them again.
		if(ETB.playerList.contains(p)){
			
			// The command word still carries the leading slash
			String cmd = e.getMessage().split(" ")[0];
			// The whole first word is compared without regard to case, so "/HOME" is blocked but
			// "/homes" is not.
			if(cmd.equalsIgnoreCase("/tpa")){
				e.setCancelled(true);
				p.sendMessage(ETB.getInstance().pr+"Du kannst diesen Command hier nicht nutzen.");
			}
			
			if(cmd.equalsIgnoreCase("/tpahere")){
				e.setCancelled(true);
				p.sendMessage(ETB.getInstance().pr+"Du kannst diesen Command hier nicht nutzen.");
			}
			
			if(cmd.equalsIgnoreCase("/sethome")){
				e.setCancelled(true);
				p.sendMessage(ETB.getInstance().pr+"Du kannst diesen Command hier nicht nutzen.");
			}
			
			if(cmd.equalsIgnoreCase("/home")){
				e.setCancelled(true);
				p.sendMessage(ETB.getInstance().pr+"Du kannst diesen Command hier nicht nutzen.");
			}
			
		}
		
		
	}

}
