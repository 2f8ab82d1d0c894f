// Stand-in for the Bukkit API, not the real one (see the README): only what the plug-in calls.
package org.bukkit;

public enum Material {
	WOOD_SWORD, STONE_SWORD, IRON_SWORD, DIAMOND_SWORD, BOW, ARROW, APPLE, GOLDEN_APPLE, COMPASS,
	CHAINMAIL_HELMET, CHAINMAIL_CHESTPLATE, CHAINMAIL_LEGGINGS, CHAINMAIL_BOOTS
}
