// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit;

/** The id of a material is its position here; AIR is 0. */
public enum Material {
	AIR, STONE, GRASS, DIRT, COBBLESTONE, WOOD, BEDROCK, SAND, GLASS, WEB, TNT, BRICK, SIGN_POST,
	ARROW, BOW, IRON_SWORD, STONE_SWORD, GOLD_SWORD, DIAMOND_SWORD, DIAMOND_AXE,
	CHAINMAIL_HELMET, CHAINMAIL_LEGGINGS, CHAINMAIL_BOOTS, IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS,
	DIAMOND_HELMET, DIAMOND_LEGGINGS, DIAMOND_BOOTS, GOLD_CHESTPLATE, GOLD_BOOTS, ROTTEN_FLESH, NAME_TAG, WRITTEN_BOOK;

	public int getId() {
		return ordinal();
	}

	public static Material getMaterial(int id) {
		return id >= 0 && id < values().length ? values()[id] : null;
	}
}
