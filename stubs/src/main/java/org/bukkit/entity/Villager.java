// Stand-in for the Bukkit API, not the real one (see the README): only what the plug-in calls.
package org.bukkit.entity;

public class Villager extends LivingEntity {
}
