/*
 * Handles players joining while the lobby is set up: it moves them to the configured lobby
 * location, resets their state and fills their inventory with lobby items. Once enough players are
 * online it starts a shared one-second countdown. The countdown draws the beast at 40 and calls
 * teleportSpawn at zero, which sends survivors and the beast to separate config locations with
 * their gear. The steps share static ETB sets (inLobby, list, isBeast and others) and the static
 * countdown and sched2 values, so onJoin, Countdown and teleportSpawn must run in that order.
 */
package me.LanlaVio.EscapeTheBeast.Listner;

import java.util.List;
import java.util.Random;

import me.LanlaVio.EscapeTheBeast.ETB;
import me.LanlaVio.EscapeTheBeast.GetListes;
import me.LanlaVio.EscapeTheBeast.Klassen.Archer;
import me.LanlaVio.EscapeTheBeast.Klassen.Builder;
import me.LanlaVio.EscapeTheBeast.Klassen.Tank;
import me.LanlaVio.EscapeTheBeast.MySQL.SQLStats;
import me.LanlaVio.EscapeTheBeast.Settings.LobbyScoreboard;
import me.LanlaVio.EscapeTheBeast.SpecialItems.ExplosiveBow;
import me.LanlaVio.EscapeTheBeast.SpecialItems.SpeedBoots;
import me.LanlaVio.EscapeTheBeast.SpecialItems.StrengthSword;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;

/**
 * Instance fields such as countdownisstarted and countdownTask belong to one listener object,
 * while countdown and sched2 are static and shared by every instance.
 */
public class EVENT_Join implements Listener{

	/**
	 * m and config are fetched when the listener is constructed, so ETB.getInstance() must already
	 * return the plugin at that point.
	 */
	ETB m = ETB.getInstance();
	FileConfiguration config = m.getConfig();
	String pr = m.pr;
	boolean countdownisstarted = false;
	boolean scorecount = false;
	int sched;
 	public static int sched2;
	/**
	 * Read once from "Countdown" when the class is loaded and decremented by the countdown task;
	 * being static, every listener instance sees the same value.
	 */
	public static int countdown = ETB.getInstance().getConfig().getInt("Countdown");
	int countdownTask;
	/**
	 * Player limits are read at construction, so a config change afterwards does not reach these
	 * fields.
	 */
	int maxPlayers = ETB.getInstance().getConfig().getInt("MaxPlayers");
	int minPlayers = ETB.getInstance().getConfig().getInt("MinPlayers");
	static Random rnd = new Random();
	public static int psched;
	public static int psched2;
	
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		final Player p = e.getPlayer();
		// Join handling happens only when ETB.lobby contains "Lobby"; otherwise the event keeps
		// its default join message and the player is left untouched.
		if(!ETB.lobby.contains("Lobby")) {
			return;
		}
		// A player joining past maxPlayers gets only the "server full" message: no teleport, no
		// items and no lobby lists.
		if (Bukkit.getServer().getOnlinePlayers().size() <= maxPlayers) {
			e.setJoinMessage(ETB.getInstance().pr + "Der Spieler §b" + p.getName() + " §chat die Lobby betreten.");
		String world = config.getString("Lobby.Welt");
		double x = config.getDouble("Lobby.X");
		double y = config.getDouble("Lobby.Y");
		double z = config.getDouble("Lobby.Z");
		double yaw = config.getDouble("Lobby.Yaw");
		double pitch = config.getDouble("Lobby.Pitch");
		
		// Bukkit.getWorld returns null when no loaded world has the name stored at Lobby.Welt. Yaw
		// and pitch are stored as doubles and narrowed to float for Location.
		Location loc = new Location(Bukkit.getWorld(world), x, y, z);
		loc.setPitch((float) pitch);
		loc.setYaw((float) yaw);
		p.teleport(loc);
		// Removes effects a player may still carry from a round, such as the beast's speed, before
		// resetting to survival with full health and food.
		p.removePotionEffect(PotionEffectType.BLINDNESS);
		p.removePotionEffect(PotionEffectType.REGENERATION);
		p.removePotionEffect(PotionEffectType.SPEED);
		p.removePotionEffect(PotionEffectType.FAST_DIGGING);
		p.setGameMode(GameMode.SURVIVAL);
		p.setHealth(20);
		p.setFoodLevel(20);
		p.sendMessage(pr + "Du hast die Lobby betreten.");
		// inLobby drives lobby broadcasts and scoreboard updates; list holds the players
		// teleportSpawn equips as survivors and is the fallback pool for the beast draw.
		ETB.inLobby.add(p);
		ETB.list.add(p);
		
		ItemStack kit = new ItemStack(Material.NAME_TAG);
		ItemMeta kitm = kit.getItemMeta();
		kitm.setDisplayName("§7Klassen");
		kit.setItemMeta(kitm);
		
		ItemStack item = new ItemStack(Material.ROTTEN_FLESH);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§7Rechts Klick um das Beast zu werden.");
		item.setItemMeta(meta);
		
		ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
		BookMeta bookm = (BookMeta) book.getItemMeta();
		bookm.setAuthor("§5§lExampleAuthor");
		bookm.setDisplayName("§4§l§nSpieleanleitung");
		bookm.setTitle("§4§l§nSpieleanleitung");
		bookm.addPage(
				"§7-=§5EscapeTheBeast§7=-\n" +
				"\n" +
				"\n" +
				"§6Erklärung:\n" +
				"\n" +
				"§6Kits:\n" +
				"\n" +
				"§6Special Items:\n" +
				"\n" +
				"§6Credits:");
		bookm.addPage(
				"§7-=§5EscapeTheBeast§7=-\n" +
				"\n" +
				"§5In diesem Modus geht es darum solange wie es nur geht zu überleben. Es gibt ein Beast und die Überlebenden. Die Überlebenden haben die Aufgabe sich vor dem Beast zu schützen. Entweder bauen sie sich eine Basis oder stellen sich"
				);
		bookm.addPage(
				"§7-=§5EscapeTheBeast§7=-\n" +
				"\n" +
				"§5direkt Kopf an Kopf gegen das Beast! Wenn das Beast tot ist, haben die Überlebenden gewonnen. Aber wenn die Überlebenden tod sind, hat das Beast gewonnen!");
		bookm.addPage(
				"§7-=§5EscapeTheBeast§7=-\n" +
				"\n" +
				"§6§nKits der Überlebenden:\n" +
				"§1Tank\n" +
				"\n" +
				"§1Builder\n" +
				"\n" +
				"§1Miner"
				);
		bookm.addPage(
				"§7-=§5EscapeTheBeast§7=-\n" +
				"\n" +
				"§1Tank:\n" +
				"§6Diamant Helm\n" +
				"§6Gold Brustplatte\n" +
				"§6Diamant Hose\n" +
				"§6Diamant Schuhe\n" +
				"§6Diamant Axt\n" +
				"§6Dieses Kit ist langsam\n" +
				"§6aber dafür sehr startk!\n"
				);
		bookm.addPage(
				"§7-=§5EscapeTheBeast§7=-\n" +
				"\n" +
				"§1Archer:\n" +
				"§6Ketten Helm\n" +
				"§6Eisen Brustplatte\n" +
				"§6Ketten Hose\n" +
				"§6Ketten Schuhe\n" +
				"§6Bogen\n" +
				"§6Stein Schwert\n" +
				"§6Dieses Kit ist dafür gedacht,\n" +
				"§6um das Beast fern zuhalten\n"
				);
		bookm.addPage(
				"§7-=§5EscapeTheBeast§7=-\n" +
				"\n" +
				"§1Builder:\n" +
				"§6Eisen Helm\n" +
				"§6Eisen Brustplatte\n" +
				"§6Eisen Hose\n" +
				"§6Eisen Schuhe\n" +
				"§62x 64 Steine\n" +
				"§6Diamant Axt\n" +
				"§6Dieses Kit ist um das Beast\n" +
				"§6ein bisschen aufzuhalten."
				);
		bookm.addPage(
				"§7-=§5EscapeTheBeast§7=-\n" +
				"\n" +
				"§6Bombastico:\n" +
				"§4Explosiver Bow\n " +
				"§e§bKosten: 20000Coins\n" +
				"§6StrengthSword:\n" +
				"§4Das Schwert gibt dir alle\n" +
				"§430 sekunden Stärke I.\n" +
				"§bKosten: 25000\n" +
				"§6Speed Boots:\n" +
				"§4Gibt dir einen Schub\n" +
				"§4von 4 Blöcken.\n" +
				"§bKosten: 15000"
				);
		bookm.addPage(
				"§7-=§5EscapeTheBeast§7=-\n" +
				"\n" +
				"§cEscapeTheBeast wurde von §1§nExampleAuthor §cgeschrieben! Ich wünsche dir Viel Spaß beim Spiel.\n" +
				"\n" +
				"§6Bitte gib mir doch Feedback!"
				);
		book.setItemMeta(bookm);
		
		
		// The stats page is added only when isMySQL is set, with four SQLStats calls keyed by the
		// player's UUID string. Without MySQL the book stays empty and is not handed out below.
		ItemStack stats = new ItemStack(Material.WRITTEN_BOOK);
		BookMeta statsm = (BookMeta) stats.getItemMeta();
		statsm.setAuthor("§5§lExampleAuthor");
		statsm.setDisplayName("§4§lStats");
		statsm.setTitle("§4§lStats");
		if(ETB.getInstance().isMySQL)
		statsm.addPage(
				"§7-=§5EscapeTheBeast§7=-\n" +
				"§6Stats von " + p.getName() + "\n" +
				"§6Kills: §4" + SQLStats.getKills(p.getUniqueId().toString()) + "\n" +
				"§6Deaths: §4" + SQLStats.getDeaths(p.getUniqueId().toString()) + "\n" +
				"§6Wins: §4" + SQLStats.getWins(p.getUniqueId().toString()) +"\n" +
				"§6Losses: §4" + SQLStats.getLoos(p.getUniqueId().toString())
				);
		stats.setItemMeta(statsm);
		
		// Inventory and armour are wiped first so the lobby items land in fixed slots: 0 the
		// rotten flesh, 1 the class name tag, 4 the guide book and 8 the stats book.
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		p.getInventory().setItem(0, item);
		p.getInventory().setItem(1, kit);
		p.getInventory().setItem(4, book);
		if(ETB.getInstance().isMySQL) {
		p.getInventory().setItem(8, stats);
		}
		// newSize is how many players are still missing, counting the joiner: with MinPlayers 4
		// and one player online it is 3.
		final int onlinePlayers = Bukkit.getServer().getOnlinePlayers().size();
		final int newSize = minPlayers - onlinePlayers;
		
		
		// The condition means fewer than minPlayers online. Below the minimum, only a lone first
		// player gets the missing-players message, so with minPlayers 4 a second or third joiner
		// gets none. At or above the minimum every join calls Countdown, which starts its task
		// only once.
		if(!(Bukkit.getOnlinePlayers().size() == minPlayers) && Bukkit.getOnlinePlayers().size() <= minPlayers){
			if(Bukkit.getServer().getOnlinePlayers().size() == 1){
				p.sendMessage(pr + "Es fehlen noch §b" + newSize +" §cSpieler");
				
			}
				
		}else{
			Countdown(p);		
		}
		// Refreshes the lobby scoreboard of every player in the lobby once per second, after 20
		// ticks. Each join replaces the task, so sched2 holds the one that the countdown and
		// teleportSpawn cancel.
		Bukkit.getScheduler().cancelTask(sched2);
		sched2 = Bukkit.getScheduler().scheduleSyncRepeatingTask(m, new Runnable() {				
			@Override
			public void run() {

				// ETB.inLobby is read afresh on each tick, so players added or removed later are
				// picked up.
				for(Player o : ETB.inLobby)
				LobbyScoreboard.update(o);
			}
			}, 20, 20);
		
		}else{
			p.sendMessage(ETB.getInstance().pr + "Der Server ist voll!");
		}
	}
	
	/**
	 * Starts the shared countdown at most once per listener instance; later calls do nothing. p is
	 * the player whose join reached the minimum. Only p's XP level shows the remaining seconds,
	 * and only p is removed from inLobby here at zero.
	 */
	public void Countdown(final Player p){
		if(!countdownisstarted){
			countdownisstarted = true;
			// Runs on the main thread with no delay, then every 20 ticks, about one second.
			// Messages fire only when countdown equals a listed value exactly. With a configured
			// start of 60, the first announcement comes at once, the beast is drawn 20 seconds
			// later at 40, and the game starts after 60 seconds.
			countdownTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(m, new Runnable() {				
				@Override
				public void run() {
				
					if(countdown == 120){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden.");
						}
					}
					if(countdown == 110){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden.");
						}
					}
					if(countdown == 100){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden.");
						}
					}
					if(countdown == 90){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden.");
						}
					}
					if(countdown == 80){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden.");
						}
					}if(countdown == 70){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden.");
						}
					}
					if(countdown == 60){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden.");
						}
					}
					if(countdown == 50){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden.");
						}
					}
					 // pick the beast at random from the players who asked to be it, or from all
					 // lobby players when nobody asked
					 if(countdown==40){ 
						 // If both lists are empty, draw.size() is 0 and Random.nextInt throws
						 // IllegalArgumentException. The chosen player leaves list so
						 // teleportSpawn does not equip them as a survivor.
						 List<Player> draw = ETB.beast.isEmpty() ? ETB.list : ETB.beast;
						 Player result = draw.get(rnd.nextInt(draw.size()));
						 ETB.isBeast.add(result);
						 ETB.list.remove(result);
						 for(Player o : ETB.inLobby){
						 o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden."); 
						 o.sendMessage(pr + "Der Spieler §b" + result.getName() + " §cist das Beast!");
						 o.playSound(o.getLocation(), Sound.LEVEL_UP, 1, 1);
						 // Every lobby player, the beast included, is added to openKits here.
						 ETB.openKits.add(o);
						
						 }

						 }
					 
					if(countdown == 30){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden.");
						}
					}
					if(countdown == 20){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden.");
						}
					}
					if(countdown == 10){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden.");
						}
					}
					if(countdown == 5){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden.");
							o.playSound(o.getLocation(), Sound.NOTE_BASS, 1, 1);
						}
					}
					if(countdown == 4){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden.");
							o.playSound(o.getLocation(), Sound.NOTE_BASS, 1, 1);
						}
					}
					if(countdown == 3){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden.");
							o.playSound(o.getLocation(), Sound.NOTE_BASS, 1, 1);
						}
					}
					if(countdown == 2){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden.");
							o.playSound(o.getLocation(), Sound.NOTE_BASS, 1, 1);
						}
					}
					if(countdown == 1){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet in §4" + countdown + " §csekunden.");
							o.playSound(o.getLocation(), Sound.NOTE_BASS, 1, 1);
						}
					}
					// At zero the players are moved, then both the scoreboard task and this
					// countdown task are cancelled. The two lines after this block still run once,
					// leaving countdown at -1.
					if(countdown == 0){
						for(Player o : ETB.inLobby){
							o.sendMessage(pr + "Das Spiel startet nun.");
							o.playSound(o.getLocation(), Sound.NOTE_BASS, 1, 1);
						}
						teleportSpawn();
						Bukkit.getScheduler().cancelTask(sched2);
						Bukkit.getScheduler().cancelTask(countdownTask);
						ETB.inLobby.remove(p);
					}
					p.setLevel(countdown);
					countdown--;
				}
			}, 0L, 20L);
		}
	}
	
		

	/**
	 * Moves everyone in ETB.list to the Spawn location and everyone in ETB.isBeast to the
	 * Gegnerspawn location, both re-read from config for each player, and registers them in the
	 * in-game sets. It needs the countdown's beast draw to have taken the beast out of list first.
	 */
	public void teleportSpawn(){
		
		
		
		for(Player all : ETB.list){
			
			String world = config.getString("Spawn.Welt");
			double x = config.getDouble("Spawn.X");
			double y = config.getDouble("Spawn.Y");
			double z = config.getDouble("Spawn.Z");
			double yaw = config.getDouble("Spawn.Yaw");
			double pitch = config.getDouble("Spawn.Pitch");
			
			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			loc.setPitch((float) pitch);
			loc.setYaw((float) yaw);
			all.teleport(loc);
			all.getInventory().clear();
			all.sendMessage(pr + "Überlebe so lange wie möglich.");
			all.setGameMode(GameMode.SURVIVAL);
			all.setHealth(20);
		 	all.setFoodLevel(20);
		 	// Tank.tank, Archer.archer and Builder.builder are all called for every survivor
		 	// before the fallback below; what each hands out is decided inside those classes.
		 	Tank.tank(all);
		 	Archer.archer(all);
		 	Builder.builder(all);
		 	// playerList and inGame take both survivors and the beast, while teamList and
		 	// deathlist take survivors only. Removal from inLobby ends lobby broadcasts for the
		 	// player.
		 	ETB.playerList.add(all);
		 	ETB.inGame.add(all);
		 	ETB.teamList.add(all);
		 	ETB.inLobby.remove(all);
		 	ETB.deathlist.add(all);
		 	
		 	
		 	
		 	// Fallback for a player who chose none of tank, builder or archer: the kits found
		 	// through GetListes are handed out.
		 	if(!ETB.getInstance().tank.contains(all) && !ETB.getInstance().builder.contains(all) && !ETB.getInstance().archer.contains(all)){
		 		// Each kit is given when the matching GetListes list holds its name, so more than
		 		// one can apply.
		 		if(GetListes.getArcher().contains("Archer")) {
		 			Archer.archer(all);
		 		}
		 		if(GetListes.getBuilder().contains("Builder")) {
		 			Builder.builder(all);
		 		}
		 		if(GetListes.getTank().contains("Tank")) {
		 			Tank.tank(all);
		 		}
		 	}
		 	// Each special item is checked on its own against its ETB set, so one player can
		 	// receive all three.
		 	if(ETB.boostItem.contains(all)) {
		 		SpeedBoots.getBoots(all);
		 	}
		 	if(ETB.bowItem.contains(all)) {
		 		ExplosiveBow.getBow(all);
		 	}
		 	if(ETB.swordItem.contains(all)) {
		 		StrengthSword.getSword(all);
		 	}
		 	
			// Stops the lobby scoreboard task and clears this player's sidebar so the lobby
			// display is gone in game.
			Bukkit.getScheduler().cancelTask(sched2);
			all.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
			
			
			
		}
		for(Player all : ETB.isBeast) {
			String world = config.getString("Gegnerspawn.Welt");
			double x = config.getDouble("Gegnerspawn.X");
			double y = config.getDouble("Gegnerspawn.Y");
			double z = config.getDouble("Gegnerspawn.Z");
			double yaw = config.getDouble("Gegnerspawn.Yaw");
			double pitch = config.getDouble("Gegnerspawn.Pitch");
			Location loc = new Location(Bukkit.getWorld(world), x, y, z);
			loc.setPitch((float) pitch);
			loc.setYaw((float) yaw);
			all.teleport(loc);
			all.setGameMode(GameMode.SURVIVAL);
			all.setHealth(20);
			all.setFoodLevel(20);
			all.getInventory().clear();
			ETB.playerList.add(all);
			ETB.inGame.add(all);
			// The beast goes back into list, from which the countdown removed it, and into
			// deathlistbeast rather than deathlist.
			ETB.list.add(all);
			ETB.inLobby.remove(all);
			ETB.deathlistbeast.add(all);
		
			// Durations are in ticks and amplifiers start at 0. This gives speed level II for
			// 10,000,000 ticks (about 139 hours at 20 ticks per second), saturation level III for
			// one second, and invisibility level III for 100,000,000 ticks.
			all.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 10000000, 1));
			all.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION,  20, 2));
			all.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000000, 2));
			
			ItemStack waffe = new ItemStack(Material.DIAMOND_SWORD);
			ItemMeta waffem = waffe.getItemMeta();
			waffem.setDisplayName("§4Schwert der Hölle");
			// The true flag lets addEnchant exceed normal level caps: Sharpness (DAMAGE_ALL) 4 and
			// Unbreaking (DURABILITY) 10, above the vanilla maximum of 3.
			waffem.addEnchant(Enchantment.DAMAGE_ALL, 4, true);
			waffem.addEnchant(Enchantment.DURABILITY, 10, true);
			waffe.setItemMeta(waffem);
			all.getInventory().clear();
			all.getInventory().setItem(0, waffe);
			all.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
			Bukkit.getScheduler().cancelTask(sched2);
			all.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
		}
	}
	
}
