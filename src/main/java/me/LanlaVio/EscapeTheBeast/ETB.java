/*
 * On enable, the plugin stores itself as the static instance and writes the default config. It
 * then connects to MySQL if the flag is set, registers the etb and stats executors and fourteen
 * listeners, and opens the BungeeCord outgoing channel when configured. The static lists are game
 * state shared by those listeners and commands, which reach them directly through the class. The
 * tank, archer and builder lists are per instance and are reached through getInstance.
 */
package me.LanlaVio.EscapeTheBeast;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import me.LanlaVio.EscapeTheBeast.Command.COMMAND_Etb;
import me.LanlaVio.EscapeTheBeast.Command.COMMAND_Stats;
import me.LanlaVio.EscapeTheBeast.Listner.EVENT_Async;
import me.LanlaVio.EscapeTheBeast.Listner.EVENT_BlockPlace;
import me.LanlaVio.EscapeTheBeast.Listner.EVENT_Chat;
import me.LanlaVio.EscapeTheBeast.Listner.EVENT_Click;
import me.LanlaVio.EscapeTheBeast.Listner.EVENT_Command;
import me.LanlaVio.EscapeTheBeast.Listner.EVENT_Craft;
import me.LanlaVio.EscapeTheBeast.Listner.EVENT_Death;
import me.LanlaVio.EscapeTheBeast.Listner.EVENT_EntityDamage;
import me.LanlaVio.EscapeTheBeast.Listner.EVENT_EntityDamageByEntity;
import me.LanlaVio.EscapeTheBeast.Listner.EVENT_ExplosiveBow;
import me.LanlaVio.EscapeTheBeast.Listner.EVENT_Food;
import me.LanlaVio.EscapeTheBeast.Listner.EVENT_Join;
import me.LanlaVio.EscapeTheBeast.Listner.EVENT_Quit;
import me.LanlaVio.EscapeTheBeast.MySQL.MySQL;
import me.LanlaVio.EscapeTheBeast.Settings.MapReset;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ETB extends JavaPlugin {

	/**
	 * Set at the start of onEnable and cleared in onDisable, so getInstance returns null before
	 * enable and after disable.
	 */
	private static ETB instance;
	public String pr = "§7[§6ETB§7] §c";
	/**
	 * Evaluated when the plugin object is constructed, before onEnable runs saveDefaultConfig, and
	 * never re-read here, so later changes to the MySQL setting do not change it.
	 */
	public boolean isMySQL =this.getConfig().getBoolean("MySQL");
	
	
	boolean b = true;
	
	/**
	 * Shared static Player lists; entries stay until some code removes them, and onDisable does
	 * not clear them.
	 */
	public static List<Player> 
	inLobby = new ArrayList<>(),
	beast = new ArrayList<>(),
	inGame = new ArrayList<>(),
	list = new ArrayList<>(),
	playerList = new ArrayList<>(),
	afterGame = new ArrayList<>();
	
	public static List<Player> isBeast = new ArrayList<Player>(), spectater = new ArrayList<Player>();
	public static List<String> lobby = new ArrayList<String>();
	public static List<Player> teamList = new ArrayList<Player>();
	public static List<Player> openKits = new ArrayList<Player>();
	public static List<Player> deathlist = new ArrayList<Player>();
	public static List<Player> deathlistbeast = new ArrayList<Player>();
	public static List<String> blockBreak = new LinkedList<String>();
	public static List<String> blockPlace = new LinkedList<String>();
	public static List<Player> boostItem = new ArrayList<Player>();
	public static List<Player> bowItem = new ArrayList<Player>();
	public static List<Player> swordItem = new ArrayList<Player>();
	public static List<Block> blockList = new ArrayList<Block>();
	public List<Player> tank = new ArrayList<Player>();
	public List<Player> archer = new ArrayList<Player>();
	public List<Player> builder = new ArrayList<Player>();
	/**
	 * These hold strings rather than Player objects, and GetListes hands out these same lists.
	 */
	public static List<String> lastTank = new ArrayList<String>();
	public static List<String> lastArcher = new ArrayList<String>();
	public static List<String> lastBuilder = new ArrayList<String>();
	public static List<UUID> bowLifetime = new ArrayList<UUID>();
	public static List<UUID> swordLifetime = new ArrayList<UUID>();
	public static List<UUID> bootsLifetime = new ArrayList<UUID>();
	
	
	public void onEnable(){
		// This must run first: COMMAND_Etb calls ETB.getInstance() in its field initializers, so
		// constructing it before this assignment would see null.
		instance = this;
		ConsoleCommandSender sender = Bukkit.getConsoleSender();
		sender.sendMessage("§e==========§4EscapeTheBeast§e==========");
		sender.sendMessage("§eDeveloper: " + this.getDescription().getAuthors());
		sender.sendMessage("§eVersion: " + this.getDescription().getVersion());
		sender.sendMessage("§7[§4EscapeTheBeast§7] §ewurde gestartet!");
		sender.sendMessage("§e==========§4EscapeTheBeast§e==========");
		saveDefaultConfig();
		// A lobby saved by /etb setlobby counts after a restart too.
		if (getConfig().contains("Lobby"))
			lobby.add("Lobby");
		// connect is called before createStats, and neither runs when the flag was false at
		// construction.
		if (this.isMySQL) {
			MySQL.connect();
			MySQL.createStats();
		}
		else sender.sendMessage("§4MySQL ist nicht aktiv!");
				// Commands are registered after the config and lobby state are ready, because
				// COMMAND_Etb caches the config object and prefix when it is constructed.
				registerCommand();
				registerEvents();
		// The channel is registered only when BungeeCord is enabled, and COMMAND_Etb checks the
		// same flag before sending on it.
		if (this.getConfig().getBoolean("BungeeCord"))
			Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
	}
	
	public void onDisable(){
		instance = null;
	}
	
	public static ETB getInstance(){
		return instance;
	}
	
	private void registerCommand(){
		getCommand("etb").setExecutor(new COMMAND_Etb());
		getCommand("stats").setExecutor(new COMMAND_Stats());
	}  
	private void registerEvents(){
		getServer().getPluginManager().registerEvents(new EVENT_Click(), this);
		getServer().getPluginManager().registerEvents(new EVENT_Food(), this);
		getServer().getPluginManager().registerEvents(new EVENT_Death(), this);
		getServer().getPluginManager().registerEvents(new EVENT_Join(), this);
		getServer().getPluginManager().registerEvents(new EVENT_Quit(), this);
		getServer().getPluginManager().registerEvents(new EVENT_BlockPlace(), this);
		getServer().getPluginManager().registerEvents(new EVENT_Command(), this);
		getServer().getPluginManager().registerEvents(new MapReset(), this);
		getServer().getPluginManager().registerEvents(new EVENT_EntityDamageByEntity(), this);
		getServer().getPluginManager().registerEvents(new EVENT_Async(), this);
		getServer().getPluginManager().registerEvents(new EVENT_ExplosiveBow(), this);
		getServer().getPluginManager().registerEvents(new EVENT_EntityDamage(), this);	
		getServer().getPluginManager().registerEvents(new EVENT_Craft(), this);
		getServer().getPluginManager().registerEvents(new EVENT_Chat(), this);
	}
}
