// Stand-in for the Bukkit API, not the real one (see the README): only what the plug-in calls.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class Inventory {
	private final String title;
	private final ItemStack[] slots;

	public Inventory(int size, String title) {
		this.title = title;
		slots = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	/** Puts each item in the first free slot; returns those that found none, by their index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			// Never fills a matching stack first, as Bukkit does.
			int free = Arrays.asList(slots).indexOf(null);
			if (free < 0) {
				leftover.put(i, items[i]);
			} else {
				slots[free] = items[i];
			}
		}
		return leftover;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(title + " (" + slots.length + " slots)");
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				text.append(System.lineSeparator()).append("  ").append(i).append(": ").append(slots[i]);
			}
		}
		return text.toString();
	}
}
