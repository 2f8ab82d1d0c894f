// Stand-in for the Bukkit API, not the real one (see the README): only what the plug-in calls.
package org.bukkit;

import org.bukkit.entity.Entity;

public class World {
	private final Server server;
	private final String name;

	World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void playEffect(Location location, Effect effect, int data) {
		server.print("Effect " + effect + " " + data + " at " + location);
	}

	/** The server shows the entity once the console line that spawned it is done. */
	public <T extends Entity> T spawn(Location location, Class<T> type) {
		T entity;
		try {
			// Needs a concrete class; Bukkit takes entity interfaces.
			entity = type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot spawn " + type, e);
		}
		entity.teleport(location);
		server.spawned.add(entity);
		return entity;
	}
}
