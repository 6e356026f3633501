/*
 * Handles deaths and respawns for the game. A player killed by another player gets stats counted
 * when MySQL is on, an elimination message, no drops, an empty inventory, and is taken out of the
 * game's lists and put into afterGame. Any other death only counts a death and leaves the player
 * in the game. On respawn, afterGame players go to the configured spectator spot in spectator
 * mode, and while GameManager reports the end, the respawning player goes to the lobby and endGame
 * runs. afterGame links the two handlers, so onDeath has to run first for the same player.
 */
package me.LanlaVio.EscapeTheBeast.Listner;

import me.LanlaVio.EscapeTheBeast.ETB;
import me.LanlaVio.EscapeTheBeast.MySQL.SQLStats;
import me.LanlaVio.EscapeTheBeast.Settings.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class EVENT_Death implements Listener {
	
	/**
	 * Both fields are read when the listener is constructed, so ETB.getInstance() must already
	 * return the plugin by then.
	 */
	FileConfiguration config = ETB.getInstance().getConfig();
	ETB m = ETB.getInstance();
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		 
		Player p = e.getEntity();
		Player k = p.getKiller();
		
		// Only a kill by a different player eliminates; a death with no player killer, or one the
		// player caused themselves, goes to the else branch.
		if(k != null && k != p){
			if(m.isMySQL){
			SQLStats.addDeaths(p.getUniqueId().toString(), 1);
			SQLStats.addKills(k.getUniqueId().toString(), 1);
			}
			e.setDeathMessage("§7[§6ETB§7] §cDer Spieler: §b"+p.getName()+" §cwurde von §b"+k.getName()+" §cgetötet.\n"+"§7[§6ETB§7] §cDer Spieler: §b"+p.getName()+" §cist ausgeschieden!");
			// afterGame marks the player so that onSpawn sends them to the spectator spot on their
			// next respawn.
			ETB.afterGame.add(p);
			ETB.inGame.remove(p);
			ETB.playerList.remove(p);
			ETB.inLobby.remove(p);
			ETB.beast.remove(p);
			ETB.list.remove(p);
			ETB.getInstance().tank.remove(p);
			ETB.getInstance().builder.remove(p);
			ETB.getInstance().archer.remove(p);
			ETB.openKits.remove(p);
			ETB.deathlist.remove(p);
			// Clearing both the drops and the inventory means the eliminated player's items
			// neither land on the ground nor stay with them.
			e.getDrops().clear();
			p.getInventory().clear();
			
			if(ETB.deathlistbeast.contains(p)){
				ETB.deathlistbeast.remove(p);
			}
			
			// This runs only after the removals above, so the end check sees the lists without
			// this player.
			if(GameManager.isEnd()){
				GameManager.endGame();
			}
			
		}else{
			e.setDeathMessage("§7[§6ETB§7] §cDer Spieler: §b"+p.getName()+" §cist gestorben!");
			// Such a death still adds one to the stats but leaves the player in every list.
			if(m.isMySQL)
			SQLStats.addDeaths(p.getUniqueId().toString(), 1);
		}
		
	}
	
	@EventHandler
	public void onSpawn(PlayerRespawnEvent e){
		
		Player p = e.getPlayer();
		
		if(ETB.afterGame.contains(p)){
			// The spectator spot comes from the Spectater.* keys on each respawn; getDouble gives
			// 0 for any missing coordinate.
			String world = ETB.getInstance().getConfig().getString("Spectater.Welt");
			double x = ETB.getInstance().getConfig().getDouble("Spectater.X");
			double y = ETB.getInstance().getConfig().getDouble("Spectater.Y");
			double z = ETB.getInstance().getConfig().getDouble("Spectater.Z");
			double yaw = ETB.getInstance().getConfig().getDouble("Spectater.Yaw");
			double pitch = ETB.getInstance().getConfig().getDouble("Spectater.Pitch");
			
			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			loc.setPitch((float) pitch);
			loc.setYaw((float) yaw);
			
			p.teleport(loc);
			e.setRespawnLocation(loc);
			
			// Moving the player from afterGame to spectater keeps a later respawn from taking this
			// branch again.
			ETB.afterGame.remove(p);
			ETB.spectater.add(p);
			p.sendMessage(ETB.getInstance().pr+"Du bist ausgeschieden!");
			p.setGameMode(GameMode.SPECTATOR);
		}
		
		// This runs for any respawning player; if the game is over, the Lobby.* spot replaces any
		// spectator location set above and the player returns to survival mode.
		if(GameManager.isEnd()){
			String world = ETB.getInstance().getConfig().getString("Lobby.Welt");
			double x = ETB.getInstance().getConfig().getDouble("Lobby.X");
			double y = ETB.getInstance().getConfig().getDouble("Lobby.Y");
			double z = ETB.getInstance().getConfig().getDouble("Lobby.Z");
			double yaw = ETB.getInstance().getConfig().getDouble("Lobby.Yaw");
			double pitch = ETB.getInstance().getConfig().getDouble("Lobby.Pitch");
			
			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			loc.setPitch((float) pitch);
			loc.setYaw((float) yaw);
			
			p.teleport(loc);
			e.setRespawnLocation(loc);
			
			GameManager.endGame();
			p.setGameMode(GameMode.SURVIVAL);
		}
		
	}

}
