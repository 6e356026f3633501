/*
 * Sends each chat line from a lobby player to every player in ETB.inLobby with a lobby prefix. The
 * event is not cancelled, so the server's normal chat delivery still runs as well.
 */
package me.LanlaVio.EscapeTheBeast.Listner;

import me.LanlaVio.EscapeTheBeast.ETB;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class EVENT_Chat implements Listener {
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		
		String msg = e.getMessage();
		
		if(ETB.inLobby.contains(e.getPlayer())) {
			
			for(Player o : ETB.inLobby) {
				
				o.sendMessage("§7[§6EscapeTheBeast§7] " + e.getPlayer().getName() + ": §e" + msg);
				
			}
			
		}

	}

}
