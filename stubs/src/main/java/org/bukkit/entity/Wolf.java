// Stand-in for the Bukkit API, not the real one (see the README): only what the plug-in calls.
package org.bukkit.entity;

public class Wolf extends LivingEntity {
	private Player owner;
	private boolean angry;
	private boolean ageLock;

	public void setOwner(Player owner) {
		this.owner = owner;
	}

	public void setAngry(boolean angry) {
		this.angry = angry;
	}

	public void setAgeLock(boolean lock) {
		ageLock = lock;
	}

	@Override
	public String toString() {
		return super.toString() + ", owner " + (owner == null ? null : owner.getName()) + ", angry " + angry + ", age-locked " + ageLock;
	}
}
