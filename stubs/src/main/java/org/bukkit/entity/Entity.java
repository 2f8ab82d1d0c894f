// Stand-in for the Bukkit API, not the real one (see the README): only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	private Location location;
	private String customName;
	private boolean customNameVisible;

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean flag) {
		customNameVisible = flag;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " at " + location + ", name " + customName + (customNameVisible ? " (shown)" : " (hidden)");
	}
}
