/*
 * When a player who is in the lobby or in a running round leaves the server, moves them to the
 * lobby spawn from the plugin config, drops them from every shared player collection on ETB and
 * tells the remaining in-game players who left.
 */
package me.LanlaVio.EscapeTheBeast.Listner;

import me.LanlaVio.EscapeTheBeast.ETB;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class EVENT_Quit implements Listener {

	//Events

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {

		Player p = e.getPlayer();

		// Players in neither collection are ignored, so quits unrelated to the game change
		// nothing.
		if (ETB.inLobby.contains(p) || ETB.inGame.contains(p)) {

			//teleport to Spawn!

			String world = ETB.getInstance().getConfig().getString("Lobby.Welt");
			double x = ETB.getInstance().getConfig().getDouble("Lobby.X");
			double y = ETB.getInstance().getConfig().getDouble("Lobby.Y");
			double z = ETB.getInstance().getConfig().getDouble("Lobby.Z");
			double yaw = ETB.getInstance().getConfig().getDouble("Lobby.Yaw");
			double pitch = ETB.getInstance().getConfig().getDouble("Lobby.Pitch");

			Location loc = new Location(Bukkit.getWorld(world),x,y,z);
			// The config holds yaw and pitch as doubles, while Location stores them as floats.
			loc.setPitch((float)pitch);
			loc.setYaw((float)yaw);

			p.teleport(loc);

			//Cleanup the players data

			ETB.inGame.remove(p);
			ETB.playerList.remove(p);
			ETB.inLobby.remove(p);
			ETB.beast.remove(p);
			ETB.isBeast.remove(p);
			ETB.list.remove(p);
			ETB.getInstance().tank.remove(p);
			ETB.getInstance().builder.remove(p);
			ETB.getInstance().archer.remove(p);

			p.sendMessage(ETB.getInstance().pr+"Du hast das Spiel verlassen.");
			// p has already been removed from inGame, so the leaving player gets only their own
			// message, not this one.
			for (Player o : ETB.inGame) {
				o.sendMessage(ETB.getInstance().pr+"Der Spieler §b"+p.getName()+" §chat das Spiel verlassen.");
			}
		}
	}
}
