// Stand-in for the Bukkit API, not the real one (see the README): only what the plug-in calls.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends LivingEntity implements CommandSender {
	private final Server server;
	private final String name;
	private final Set<String> permissions;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory openInventory;

	public Player(Server server, String name, Set<String> permissions, Location location) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
		teleport(location);
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String name) {
		// Only names given at join count; Bukkit also grants ops and plugin.yml defaults.
		return permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** The inventory the player has open, their own when none is. */
	public Inventory getOpenInventory() {
		return openInventory == null ? inventory : openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		server.print("[" + name + "] opens " + inventory);
	}
}
