package me.LanlaVio.EscapeTheBeast.Listner;

import me.LanlaVio.EscapeTheBeast.ETB;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class EVENT_Async implements Listener {

	@EventHandler
	public void onAsync(AsyncPlayerChatEvent e) {
		
		Player p = e.getPlayer();
		
		// The later checks overwrite this default, so teamList wins over isBeast if a player is in
		// both. The server puts the message in for %2$s, so a % typed in chat stays text.
		e.setFormat("§7[§eEscapeTheBeast§7] §c" + p.getName() + ": §b%2$s");
		
		if(ETB.isBeast.contains(p)) {
			
			e.setFormat("§7[§4Beast§7] §c" + p.getName() + ": §b%2$s");
			
		}
		
		if(ETB.teamList.contains(p)) {
			
			e.setFormat("§7[§4überlebende§7] §c" + p.getName() + ": §b%2$s");
			
		}
		
	}
	
}
