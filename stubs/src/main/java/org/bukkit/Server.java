// Stand-in of the game server: a small in-memory server that plays the host's part for the plugin. It loads the
// plugin from plugin.yml, holds one world, the players, the scheduler, events and commands, and prints what the
// plugin sends. Its public methods past the API's are the host's actions, used by the console and the tests.
package org.bukkit;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.DisplaySlot;

public class Server {
	/** A hit or a hurt takes this much health. */
	private static final double DAMAGE = 4;
	private final File folder;
	private final PrintStream out;
	private final World world = new World(this, "world");
	private final List<Player> players = new ArrayList<>();
	/** Every player that has joined, so that one who comes back has the state they left with. */
	private final Map<String, Player> known = new HashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private final PluginManager pluginManager = new PluginManager(this);
	private final BukkitScheduler scheduler = new BukkitScheduler(this);
	private final Messenger messenger = new Messenger();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	/** What was printed to the console, the plugin messages the proxy got, and the exceptions reported. */
	public final List<String> consoleLog = new ArrayList<>(), proxy = new ArrayList<>(), errors = new ArrayList<>();
	private PluginDescriptionFile loading;
	private JavaPlugin plugin;

	/** The server's folder holds plugins/; out is its console. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
	}

	// The API's part

	public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(players); }
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public ConsoleCommandSender getConsoleSender() { return console; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public Messenger getMessenger() { return messenger; }
	public ScoreboardManager getScoreboardManager() { return scoreboardManager; }
	public File getWorldContainer() { return folder; }

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public Player getPlayer(String name) {
		for (Player p : players)
			if (p.getName().equalsIgnoreCase(name)) return p;
		return null;
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		Player p = getPlayer(name);
		return p != null ? p : () -> name;
	}

	public PluginDescriptionFile getLoadingDescription() {
		return loading;
	}

	// The host's part

	/** Loads the plugin named by plugin.yml with a class loader of its own, as the real server does, and enables it. */
	public JavaPlugin enable() throws Exception {
		URL yml = Server.class.getClassLoader().getResource("plugin.yml");
		loading = new PluginDescriptionFile(yml.openStream());
		String s = yml.toString();
		ClassLoader loader = new URLClassLoader(new URL[] {new URL(s.substring(0, s.length() - "plugin.yml".length()))}, Server.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					if (c == null && !name.startsWith("org.bukkit.")) {
						try {
							c = findClass(name);
						} catch (ClassNotFoundException e) {
							// not the plugin's: the parent has it
						}
					}
					return c != null ? c : super.loadClass(name, resolve);
				}
			}
		};
		plugin = (JavaPlugin) loader.loadClass(loading.getMain()).getDeclaredConstructor().newInstance();
		print("[" + loading.getName() + "] Enabling " + loading.getName() + " v" + loading.getVersion());
		try {
			plugin.onEnable();
		} catch (RuntimeException e) {
			report("Error occurred while enabling " + loading.getName(), e);
		}
		return plugin;
	}

	public void disable() {
		if (plugin == null) return;
		print("[" + loading.getName() + "] Disabling " + loading.getName());
		plugin.onDisable();
		scheduler.cancelAll();
		pluginManager.unregisterAll();
		plugin = null;
	}

	public void print(String line) {
		out.println(line);
	}

	public void console(String message) {
		consoleLog.add(message);
		print(message);
	}

	public void broadcast(String message) {
		for (Player p : players) p.getMessages().add(message);
		print(message);
	}

	public void report(String what, Throwable t) {
		errors.add(what + ": " + t);
		print(what);
		t.printStackTrace(out);
	}

	/** Calls the event's listeners and tells whether the event ended cancelled. */
	public boolean fire(Event e) {
		pluginManager.callEvent(e);
		return e.isCancelled();
	}

	public void sendPluginMessage(Player p, String channel, byte[] message) {
		StringBuilder sb = new StringBuilder(p.getName() + ":");
		try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
			while (in.available() > 0) sb.append(' ').append(in.readUTF());
		} catch (IOException e) {
			sb.append(" (unreadable)");
		}
		proxy.add(sb.toString());
		print("[" + channel + "] " + sb);
	}

	public Player join(String name) {
		Player p = known.computeIfAbsent(name.toLowerCase(), n -> new Player(this, name, world.getSpawnLocation()));
		players.add(p);
		world.addEntity(p);
		PlayerJoinEvent e = new PlayerJoinEvent(p, "§e" + name + " joined the game.");
		fire(e);
		if (e.getJoinMessage() != null) broadcast(e.getJoinMessage());
		return p;
	}

	public void quit(Player p) {
		PlayerQuitEvent e = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game.");
		fire(e);
		players.remove(p);
		world.removeEntity(p);
		if (e.getQuitMessage() != null) broadcast(e.getQuitMessage());
	}

	/** A line typed into the chat: a command when it starts with /, else a chat line for everyone. */
	public boolean chat(Player p, String text) {
		if (text.startsWith("/")) {
			if (fire(new PlayerCommandPreprocessEvent(p, text))) return true;
			dispatch(p, text.substring(1));
			return false;
		}
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, text);
		if (fire(e)) return true;
		broadcast(String.format(e.getFormat(), p.getName(), e.getMessage()));
		return false;
	}

	/** A command line without its slash, as a player or the console types it. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand cmd = plugin == null ? null : plugin.getCommand(words[0].toLowerCase());
		if (cmd == null || cmd.getExecutor() == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			cmd.getExecutor().onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			report("Unhandled exception executing command '" + line + "'", e);
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
		}
	}

	/** The player holds that hotbar slot and clicks. */
	public boolean use(Player p, int slot, Action action) {
		p.getInventory().setHeldItemSlot(slot);
		return fire(new PlayerInteractEvent(p, action, p.getItemInHand()));
	}

	/** The player clicks that slot of the inventory open, or of their own, or outside the window at -999; unless cancelled, the item is taken out. */
	public boolean click(Player p, int slot) {
		Inventory inv = slot == -999 ? null : p.getOpenInventory() != null ? p.getOpenInventory() : p.getInventory();
		if (fire(new InventoryClickEvent(p, inv, slot))) return true;
		if (inv != null) inv.setItem(slot, null);
		return false;
	}

	public boolean hit(Player p, Player target) {
		EntityDamageByEntityEvent e = new EntityDamageByEntityEvent(p, target, DamageCause.ENTITY_ATTACK, DAMAGE);
		if (fire(e)) return true;
		damage(target, e.getDamage(), p);
		return false;
	}

	public boolean hurt(Player p, DamageCause cause) {
		EntityDamageEvent e = new EntityDamageEvent(p, cause, DAMAGE);
		if (fire(e)) return true;
		damage(p, e.getDamage(), null);
		return false;
	}

	private void damage(Player p, double damage, Player killer) {
		p.setHealth(Math.max(0, p.getHealth() - damage));
		if (p.getHealth() == 0) kill(p, killer);
	}

	/** The player dies, drops what the death event leaves, and respawns. */
	public void kill(Player p, Player killer) {
		p.setKiller(killer);
		List<ItemStack> drops = new ArrayList<>();
		for (ItemStack i : p.getInventory().getContents()) if (i != null) drops.add(i);
		for (ItemStack i : p.getInventory().getArmorContents()) if (i != null) drops.add(i);
		PlayerDeathEvent e = new PlayerDeathEvent(p, drops, p.getName() + " died");
		fire(e);
		for (ItemStack i : e.getDrops()) world.dropItem(p.getLocation(), i);
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		p.clearEffects();
		if (e.getDeathMessage() != null && !e.getDeathMessage().isEmpty()) broadcast(e.getDeathMessage());
		PlayerRespawnEvent r = new PlayerRespawnEvent(p, world.getSpawnLocation());
		fire(r);
		p.teleport(r.getRespawnLocation());
		p.setHealth(20);
		p.setFoodLevel(20);
		p.setKiller(null);
	}

	/** The player shoots the bow in hand, and the arrow lands at to. */
	public boolean shoot(Player p, Location to) {
		ItemStack bow = p.getItemInHand();
		if (bow == null || bow.getType() != Material.BOW) throw new IllegalArgumentException(p.getName() + " holds no bow");
		Projectile arrow = new Projectile(p.getLocation());
		world.addEntity(arrow);
		if (fire(new EntityShootBowEvent(bow, arrow))) {
			arrow.remove();
			return true;
		}
		arrow.teleport(to);
		fire(new ProjectileHitEvent(arrow));
		return false;
	}

	public boolean breakBlock(Player p, Block b) {
		if (fire(new BlockBreakEvent(b, p))) return true;
		b.setType(Material.AIR);
		return false;
	}

	public boolean place(Player p, Block b, Material type) {
		Material before = b.getType();
		byte data = b.getData();
		b.setType(type);
		BlockPlaceEvent e = new BlockPlaceEvent(b, p, true);
		if (!fire(e) && e.canBuild()) return false;
		b.setType(before);
		b.setData(data);
		return true;
	}

	/** An explosion, as a creeper's, at loc. */
	public boolean explode(Location loc) {
		return !world.createExplosion(loc, 3F);
	}

	public boolean craft(Player p) {
		return fire(new CraftItemEvent());
	}

	public boolean hunger(Player p) {
		FoodLevelChangeEvent e = new FoodLevelChangeEvent(p.getFoodLevel() - 1);
		if (fire(e)) return true;
		p.setFoodLevel(e.getFoodLevel());
		return false;
	}

	/** Lets ticks pass, 20 a second: tasks run and potion effects run out. */
	public void passTicks(int ticks) {
		for (int t = 0; t < ticks; t++) {
			scheduler.tick();
			for (Player p : players) p.tickEffects();
		}
	}

	public String show(Player p) {
		StringBuilder sb = new StringBuilder(p.getName() + " at " + p.getLocation() + ", " + p.getGameMode() + ", health " + p.getHealth()
				+ ", food " + p.getFoodLevel() + ", level " + p.getLevel() + ", velocity " + p.getVelocity() + (p.isOp() ? ", op" : ""));
		sb.append("\n effects: ").append(p.getActivePotionEffects());
		sb.append("\n inventory: ").append(slots(p.getInventory())).append(" held ").append(p.getInventory().getHeldItemSlot());
		sb.append("\n armour: ").append(Arrays.toString(p.getInventory().getArmorContents()));
		if (p.getOpenInventory() != null) sb.append("\n open: ").append(p.getOpenInventory().getTitle()).append(' ').append(slots(p.getOpenInventory()));
		Objective o = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (o != null) {
			sb.append("\n sidebar: ").append(o.getDisplayName());
			o.getScores().stream().sorted((a, b) -> b.getScore() - a.getScore()).forEach(s -> sb.append(" | ").append(s.getEntry()));
		}
		return sb.toString();
	}

	private static String slots(Inventory inv) {
		StringBuilder sb = new StringBuilder("{");
		for (int i = 0; i < inv.getSize(); i++)
			if (inv.getItem(i) != null) sb.append(sb.length() > 1 ? ", " : "").append(i).append('=').append(inv.getItem(i));
		return sb.append('}').toString();
	}
}
