// Stand-in for the Bukkit API, not the real one (see the README): only what the plug-in calls.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), YELLOW('e'), RED('c'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
