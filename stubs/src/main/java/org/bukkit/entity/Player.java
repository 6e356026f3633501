// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
	private final Server server;
	private final String name;
	private final List<String> messages = new ArrayList<>();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final Map<PotionEffectType, Integer> ticksLeft = new LinkedHashMap<>();
	private boolean op;
	private double health = 20;
	private int food = 20, level;
	private Player killer;
	private Scoreboard scoreboard;

	/** An offline-mode player: the UUID comes from the name. */
	public Player(Server server, String name, Location location) {
		super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
		this.server = server;
		this.name = name;
		scoreboard = server.getScoreboardManager().getMainScoreboard();
	}

	@Override
	public String getName() { return name; }
	public Server getServer() { return server; }

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		server.print("[" + name + "] " + message);
	}

	/** Every message the player got, broadcasts included. */
	public List<String> getMessages() { return messages; }

	@Override
	public boolean hasPermission(String permission) { return op; }
	public boolean isOp() { return op; }
	public void setOp(boolean op) { this.op = op; }
	public double getHealth() { return health; }
	public void setHealth(double health) { this.health = health; }
	public int getFoodLevel() { return food; }
	public void setFoodLevel(int food) { this.food = food; }
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public Player getKiller() { return killer; }
	public void setKiller(Player killer) { this.killer = killer; }
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.print("[" + name + "] (sound " + sound + ")");
	}

	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!server.getMessenger().isOutgoingChannelRegistered(source, channel))
			throw new IllegalArgumentException("Attempted to send a plugin message through the unregistered channel `" + channel + "'.");
		server.sendPluginMessage(this, channel, message);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		// An effect of a type already active is replaced and true is returned, where Bukkit 1.8
		// without force keeps the old effect and returns false.
		effects.put(effect.getType(), effect);
		ticksLeft.put(effect.getType(), effect.getDuration());
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
		ticksLeft.remove(type);
	}

	public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }
	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }

	public void clearEffects() {
		effects.clear();
		ticksLeft.clear();
	}

	/** One tick passes: an effect whose time is up ends. */
	public void tickEffects() {
		for (PotionEffectType t : new ArrayList<>(ticksLeft.keySet()))
			if (ticksLeft.merge(t, -1, Integer::sum) <= 0) removePotionEffect(t);
	}
}
