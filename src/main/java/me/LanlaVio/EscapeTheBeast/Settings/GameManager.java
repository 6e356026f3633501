/*
 * Ends a round and schedules the map reset. endGame walks every online player. It teleports each
 * one to the lobby location from config, removes them from ETB's shared player collections, strips
 * potion effects, inventory and armour, cancels join tasks, deletes dropped items in their world,
 * announces the result and, on the first pass only, records wins and losses. The static
 * resetStarted flag lets that first pass start one repeating task. The task counts resetCountdown
 * down once per second and, at 0, restores the map, optionally sends players through the
 * BungeeCord channel and sets EVENT_Join.countdown back to 120.
 */
package me.LanlaVio.EscapeTheBeast.Settings;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import me.LanlaVio.EscapeTheBeast.ETB;
import me.LanlaVio.EscapeTheBeast.Listner.EVENT_Join;
import me.LanlaVio.EscapeTheBeast.MySQL.SQLStats;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;

public class GameManager {

	/* Normal game end
	 * All Games End next here
	 */

	static int resetCountdown = 10;

	/**
	 * Task id of the reset countdown, kept so the task can cancel itself at 0.
	 */
	static int sched;
	/**
	 * Set during the first player's pass in endGame. Nothing in this class clears it, so stats
	 * recording and the reset task start only while it is still false.
	 */
	static boolean resetStarted = false;

	//end the game for all players!

	public static void endGame() {

		// Everything below runs for each online player in turn, including the messages, the stats
		// checks and the reset start.
		for (Player o : Bukkit.getOnlinePlayers()) {

			//reset the Scoreboard

			o.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
			o.getScoreboard().clearSlot(DisplaySlot.BELOW_NAME);

			//teleport to Spawn!

			String world = ETB.getInstance().getConfig().getString("Lobby.Welt");
			double x = ETB.getInstance().getConfig().getDouble("Lobby.X");
			double y = ETB.getInstance().getConfig().getDouble("Lobby.Y");
			double z = ETB.getInstance().getConfig().getDouble("Lobby.Z");
			double yaw = ETB.getInstance().getConfig().getDouble("Lobby.Yaw");
			double pitch = ETB.getInstance().getConfig().getDouble("Lobby.Pitch");

			Location loc = new Location(Bukkit.getWorld(world),x,y,z);
			loc.setPitch((float)pitch);
			loc.setYaw((float)yaw);

			o.teleport(loc);


			//Cleanup the players data

			ETB.afterGame.add(o);

			ETB.inGame.remove(o);
			ETB.playerList.remove(o);
			ETB.inLobby.remove(o);
			ETB.beast.remove(o);
			ETB.list.remove(o);
			ETB.getInstance().tank.remove(o);
			ETB.getInstance().builder.remove(o);
			ETB.getInstance().archer.remove(o);
			ETB.boostItem.remove(o);
			ETB.swordItem.remove(o);
			ETB.bowItem.remove(o);
			ETB.spectater.remove(o);

			ETB.afterGame.remove(o);

			o.removePotionEffect(PotionEffectType.BLINDNESS);
			o.removePotionEffect(PotionEffectType.SLOW);
			o.removePotionEffect(PotionEffectType.FAST_DIGGING);
			o.removePotionEffect(PotionEffectType.SPEED);
			o.removePotionEffect(PotionEffectType.REGENERATION);
			o.removePotionEffect(PotionEffectType.ABSORPTION);
			o.removePotionEffect(PotionEffectType.INVISIBILITY);

			o.setGameMode(GameMode.SURVIVAL);

			//Cleanup the Inventory

			o.getInventory().clear();
			o.getInventory().setArmorContents(null);

			Bukkit.getScheduler().cancelTask(EVENT_Join.psched);
			Bukkit.getScheduler().cancelTask(EVENT_Join.psched2);

			// Removes all dropped items in this player's world. With several players in one world,
			// the same scan repeats for each of them.
			for (Entity e : o.getWorld().getEntities()) {
				if (e.getType() == EntityType.DROPPED_ITEM) {
					e.remove();
				}
			}

			//End of the game

			o.sendMessage(ETB.getInstance().pr+"Das Spiel ist vorbei.");
			o.sendMessage("§cSchreibe mir doch deinen Wunsch! Oder deine Verbesserung! Mit /wunsch <Dein Wunsch> oder /verbesserung <Deine Verbesserung>");

			// The two result checks are independent: if both lists are non-empty, every player
			// sees both messages and both stat blocks run.
			if (ETB.deathlistbeast.size() > 0) {
				o.sendMessage(ETB.getInstance().pr+"Das Beast hat gewonnen.");

				// A round is counted once, in the first pass, before resetStarted is set below. The
				// losers are every survivor of the round.
				if (!resetStarted && ETB.getInstance().isMySQL) {
					for (Player pp : ETB.deathlistbeast) {
						SQLStats.addWins(pp.getUniqueId().toString(), 1);
					}

					for (Player ppp : ETB.teamList) {
						SQLStats.addLoos(ppp.getUniqueId().toString(), 1);
					}
				}

			}

			if (ETB.deathlist.size() > 0) {
				o.sendMessage(ETB.getInstance().pr+"Die Überlebenden haben gewonnen.");

				// Here the winners are the players in deathlist and the losers are those in
				// isBeast.
				if (!resetStarted && ETB.getInstance().isMySQL) {
					for (Player pp : ETB.isBeast) {
						SQLStats.addLoos(pp.getUniqueId().toString(), 1);
					}

					for (Player ppp : ETB.deathlist) {
						SQLStats.addWins(ppp.getUniqueId().toString(), 1);
					}
				}

			}

			//MapReset

			Bukkit.getScheduler().cancelTask(EVENT_Join.sched2);
			o.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);

			// Only the first player's pass starts the task; later passes skip it.
			if(!resetStarted) {
				resetStarted = true;

				// With a delay of 0 and a period of 20 ticks, the first run happens immediately
				// with resetCountdown at 10. After that it runs once per second down to 0.
				sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(ETB.getInstance(), new Runnable() {
					@Override
					public void run() {
						// Messages go out at 10 and at 5 down to 1, while runs at 9 to 6 only
						// count down. The run at 0 comes ten seconds after the first run.
						if (resetCountdown == 10) {
							for (Player o : Bukkit.getOnlinePlayers()) {
								o.sendMessage("§7[§4System§7] §4Die Map wird in 10 sekunden resetet!");
							}
						}
						if (resetCountdown == 5) {
							for (Player o : Bukkit.getOnlinePlayers()) {
								o.sendMessage("§7[§4System§7] §4Der Server wird in 5 Sekunden resetet!");
							}
						}
						if (resetCountdown == 4) {
							for (Player o : Bukkit.getOnlinePlayers()) {
								o.sendMessage("§7[§4System§7] §4Der Server wird in 4 Sekunden resetet!");
							}
						}
						if (resetCountdown == 3) {
							for (Player o : Bukkit.getOnlinePlayers()) {
								o.sendMessage("§7[§4System§7] §4Der Server wird in 3 Sekunden resetet!");
							}
						}
						if (resetCountdown == 2) {
							for (Player o : Bukkit.getOnlinePlayers()) {
								o.sendMessage("§7[§4System§7] §4Der Server wird in 2 Sekunden resetet!");
							}
						}
						if (resetCountdown == 1) {
							for (Player o : Bukkit.getOnlinePlayers()) {
								o.sendMessage("§7[§4System§7] §4Der Server wird in 1 Sekunden resetet!");
							}
						}
						if (resetCountdown == 0) {
							// Cancels the task before resetting, so no later run happens.
							// resetCountdown is still decremented to -1 after this block.
							Bukkit.getScheduler().cancelTask(sched);

							MapReset.restore();
							Bukkit.getConsoleSender().sendMessage("§4Die Map wurde resetet!");

							// Builds a BungeeCord plugin message: the Connect subchannel followed
							// by the target server name, each written as a UTF string.
							ByteArrayOutputStream b = new ByteArrayOutputStream();
							DataOutputStream out = new DataOutputStream(b);
							try {
								out.writeUTF("Connect");
								out.writeUTF("02spawn");
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							// Every online player is sent on, through the channel that ETB registers
							// only with BungeeCord: true.
							if (ETB.getInstance().getConfig().getBoolean("BungeeCord")) {
								for (Player o : Bukkit.getOnlinePlayers()) {
									o.sendPluginMessage(ETB.getInstance(), "BungeeCord", b.toByteArray());
								}
							}

							// Restores the lobby countdown so a new round can start from the full
							// value.
							EVENT_Join.countdown = 120;

						}
						resetCountdown--;
					}
				}, 0L, 20L);
			}
		}
	}

	/**
	 * Also true when both lists are empty; false only while each list holds at least one player.
	 */
	public static boolean isEnd() {
		if(ETB.deathlist.size() == 0) {
			return true;
		}else if(ETB.deathlistbeast.size() == 0) {
			return true;
		}else {
			return false;
		}
	}

}
