// Stand-in for the Bukkit API, not the real one (see the README): only what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		durability = damage;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/** A new, empty meta when none was set; it belongs to the item only once setItemMeta is called. */
	public ItemMeta getItemMeta() {
		// Hands back the stored meta itself; Bukkit returns a copy.
		return meta == null ? new ItemMeta() : meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	@Override
	public String toString() {
		return type + " x" + amount + (durability == 0 ? "" : " damage " + durability) + (meta == null ? "" : " " + meta);
	}
}
