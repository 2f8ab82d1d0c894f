// Stand-in for the Bukkit API, not the real one (see the README): only what the plug-in calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
	private Bukkit() {
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		// Owner is ignored and any size is taken; Bukkit requires a multiple of 9.
		return new Inventory(size, title);
	}
}
