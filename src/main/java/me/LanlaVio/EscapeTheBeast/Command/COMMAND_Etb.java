/*
 * Handles /etb for players only. With no arguments it sends the player to another server through a
 * BungeeCord "Connect" plugin message. With one argument it prints help or records the player's
 * current position under a config section (Spectater, Lobby, Spawn, Gegnerspawn, Sign) and saves
 * the config at once. With two or more arguments it replies with a hint to /etb help. The
 * subcommand checks are separate ifs rather than else-ifs, but their names differ, so at most one
 * matches; every path ends in return true, so Bukkit never shows a usage text.
 */
package me.LanlaVio.EscapeTheBeast.Command;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import me.LanlaVio.EscapeTheBeast.ETB;
import me.LanlaVio.EscapeTheBeast.Listner.EVENT_Join;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class COMMAND_Etb implements CommandExecutor {
	
	/**
	 * These fields are captured once, when the executor is constructed. count copies the int value
	 * of EVENT_Join.countdown at that moment and never sees later changes.
	 */
	ETB m = ETB.getInstance();
	String pr = m.pr;
	FileConfiguration config = m.getConfig();
	int count = EVENT_Join.countdown;
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs instanceof Player){
			Player p = (Player) cs;	
			
			// No arguments means join, which needs both the etb.join permission and the BungeeCord
			// config flag.
			if (args.length == 0) {
				if (p.hasPermission("etb.join")){
					if (config.getBoolean("BungeeCord")){
						// The BungeeCord payload is the subchannel name "Connect" followed by the
						// target server name from ETBServer, each written by writeUTF as a
						// two-byte length followed by the characters.
						ByteArrayOutputStream b = new ByteArrayOutputStream();
						DataOutputStream d = new DataOutputStream(b);
						try{
							d.writeUTF("Connect");
							d.writeUTF(config.getString("ETBServer"));
						}catch(IOException e){
							e.printStackTrace();
						}
						// ETB.onEnable registers the outgoing BungeeCord channel only when the
						// same BungeeCord flag is true, which the check above mirrors.
						p.sendPluginMessage(m, "BungeeCord", b.toByteArray());
					}
					else p.sendMessage(pr + "BungeeCord ist nicht aktiv! /etb help");
				}
				else p.sendMessage(pr + "Du hast keine Permissions!");
			}
				else if(args.length == 1) {
					// Without etb.help the denial message is sent and control falls through to the
					// remaining checks, none of which match "help".
					if (args[0].equalsIgnoreCase("help")) {
						if (p.hasPermission("etb.help")){
							p.sendMessage(pr + "/etb setlobby - §2Setzt die Lobby.");
							p.sendMessage(pr + "/etb setspawn - §2Setzt den Spawn.");
							p.sendMessage(pr + "/etb setbeastspawn - §2Setzt den Beast Spawn.");
							p.sendMessage(pr + "/etb join - §2Joint dem Spiel.");
							p.sendMessage(pr + "/stats - §2Zeigt die Stats an.");
							p.sendMessage(pr + "/etb setworldborder - §2Setzt die Worldborder.");
							p.sendMessage(pr + "/etb setspectater - §2Setzt den Spectater Spawn.");
							
							
							return true;
						}
							else p.sendMessage(pr + "Du hast keine Permissions!");
					}
					// Stores the exact, unrounded player coordinates, then turns the block at the
					// player's feet into a standing sign; no yaw or pitch is kept, and without the
					// permission nothing is sent.
					if (args[0].equalsIgnoreCase("setsign")){
						if (p.hasPermission("etb.setsign")){
							String world = p.getWorld().getName();
							double x = p.getLocation().getX();
							double y = p.getLocation().getY();
							double z = p.getLocation().getZ();
							ETB.getInstance().getConfig().set("Sign.World", world);
							ETB.getInstance().getConfig().set("Sign.X", x);
							ETB.getInstance().getConfig().set("Sign.Y", y);
							ETB.getInstance().getConfig().set("Sign.Z", z);
							ETB.getInstance().saveConfig();
							Block b = p.getLocation().getBlock();
							b.setType(Material.SIGN_POST);
							p.sendMessage(ETB.getInstance().pr + "Schild gesetzt!");
						}
					}
					if (args[0].equalsIgnoreCase("setspectater")) {
						if (p.hasPermission("etb.spectater")){
							Location loc = p.getLocation();
							
							String world = p.getWorld().getName();
							double x = loc.getX();
							double y = loc.getY();
							double z = loc.getZ();
							// Yaw and pitch are floats widened to double, so a yaw of -90.0f is
							// saved as -90.0.
							double yaw = loc.getYaw();
							double pitch = loc.getPitch();

							config.set("Spectater.Welt", world);
							config.set("Spectater.X", x);
							config.set("Spectater.Y", y);
							config.set("Spectater.Z", z);
							config.set("Spectater.Yaw", yaw);
							config.set("Spectater.Pitch", pitch);
							m.saveConfig();
							p.sendMessage(pr + "Du hast den Spectater Spawn erfolgreich gesetzt.");
							return true;
						}
							else p.sendMessage(pr + "Du hast keine Permissions!");
					}
					
					if(args[0].equalsIgnoreCase("setlobby")){
							if (p.hasPermission("etb.setlobby")){
								Location loc = p.getLocation();
								
								String world = p.getWorld().getName();
								double x = loc.getX();
								double y = loc.getY();
								double z = loc.getZ();
								double yaw = loc.getYaw();
								double pitch = loc.getPitch();
								// The block the player stands in: x = -3.7 is the block at -4.
								int sX = loc.getBlockX();
								int sY = loc.getBlockY();
								int sZ = loc.getBlockZ();

								config.set("Lobby.Welt", world);
								config.set("Lobby.X", x);
								config.set("Lobby.Y", y);
								config.set("Lobby.Z", z);
								config.set("Lobby.Yaw", yaw);
								config.set("Lobby.Pitch", pitch);
								m.saveConfig();
								// Each successful call appends another "Lobby" entry, so the list
								// can hold duplicates; ETB.onEnable also adds one at start when
								// the config already has a Lobby section.
								ETB.lobby.add("Lobby");
								// The world spawn takes the integer block coordinates, while the
								// config keeps the precise doubles and the facing.
								p.getWorld().setSpawnLocation(sX, sY, sZ);
								p.sendMessage(pr + "Du hast die Lobby erfolgreich gesetzt.");
								return true;
							}
							else p.sendMessage(pr + "Du hast keine Permissions!");
						}
					
					if (args[0].equalsIgnoreCase("setspawn")) {
						// Unlike the other setters, a missing etb.setspawn permission sends no
						// message.
						if (p.hasPermission("etb.setspawn")){
							Location loc = p.getLocation();
							
							String world = p.getWorld().getName();
							double x = loc.getX();
							double y = loc.getY();
							double z = loc.getZ();
							double yaw = loc.getYaw();
							double pitch = loc.getPitch();

							config.set("Spawn.Welt", world);
							config.set("Spawn.X", x);
							config.set("Spawn.Y", y);
							config.set("Spawn.Z", z);
							config.set("Spawn.Yaw", yaw);
							config.set("Spawn.Pitch", pitch);
							m.saveConfig();
							p.sendMessage(pr + "Du hast den Spawn erfolgreich gesetzt.");
							return true;
						}
					}
					
					
					// The beast spawn is stored under the Gegnerspawn section.
					if (args[0].equalsIgnoreCase("setbeastspawn")) {
						if (p.hasPermission("etb.setbeastspawn")){
							Location loc = p.getLocation();
							
							String world = p.getWorld().getName();
							double x = loc.getX();
							double y = loc.getY();
							double z = loc.getZ();
							double yaw = loc.getYaw();
							double pitch = loc.getPitch();

							config.set("Gegnerspawn.Welt", world);
							config.set("Gegnerspawn.X", x);
							config.set("Gegnerspawn.Y", y);
							config.set("Gegnerspawn.Z", z);
							config.set("Gegnerspawn.Yaw", yaw);
							config.set("Gegnerspawn.Pitch", pitch);
							m.saveConfig();
							p.sendMessage(pr + "Du hast den Beast Spawn erfolgreich gesetzt.");
							return true;
						}
							else p.sendMessage(pr + "Du hast keine Permissions!");
					}
					
					
				}
				else p.sendMessage(pr +  "/etb help");
			
		}
		else cs.sendMessage("Du bist kein Spieler."); return true;
	}

}
