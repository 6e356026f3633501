// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.potion;

public class PotionEffectType {
	public static final PotionEffectType SPEED = new PotionEffectType("SPEED"), SLOW = new PotionEffectType("SLOW"),
			FAST_DIGGING = new PotionEffectType("FAST_DIGGING"), INCREASE_DAMAGE = new PotionEffectType("INCREASE_DAMAGE"),
			REGENERATION = new PotionEffectType("REGENERATION"), BLINDNESS = new PotionEffectType("BLINDNESS"),
			INVISIBILITY = new PotionEffectType("INVISIBILITY"), ABSORPTION = new PotionEffectType("ABSORPTION"),
			SATURATION = new PotionEffectType("SATURATION");
	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	@Override
	public String toString() { return name; }
}
