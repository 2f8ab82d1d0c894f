// Stand-in for the Bukkit API, not the real one (see the README): only what the plug-in calls.
package org.bukkit.entity;

public class LivingEntity extends Entity {
	private Player killer;

	/** The player who killed this entity, or null when no player did. */
	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
