// Stand-in for a Bukkit game server, not the real one (see the README). It loads one plug-in jar,
// or classes folder, as Bukkit does, then reads console lines in which a person plays the players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File root;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World(this, "world");
	private final Map<String, Player> players = new HashMap<>();
	final List<Entity> spawned = new ArrayList<>();
	private JavaPlugin plugin;
	private Set<String> commands;

	/** root is the working folder: a plug-in's data folder is plugins/NAME under it. */
	public Server(File root, PrintStream out) {
		this.root = root;
		this.out = out;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void print(String line) {
		out.println(line);
	}

	/** Reads plugin.yml, constructs the main class in a class loader of its own and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		URL yml = loader.findResource("plugin.yml");
		if (yml == null) {
			throw new IllegalArgumentException(jar + " holds no plugin.yml");
		}
		Map<String, Object> description;
		try (InputStream in = yml.openStream()) {
			description = new Yaml().load(in);
		}
		commands = ((Map<String, Object>) description.getOrDefault("commands", Map.of())).keySet();
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(root, "plugins/" + description.get("name")));
		plugin.setEnabled(true);
		print("Enabled " + description.get("name") + " " + description.get("version"));
		return plugin;
	}

	/** Carries out one console line; false when it is stop. */
	public boolean line(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
		case "stop":
			// Returns without disabling the plug-in; Bukkit calls onDisable on shutdown, which
			// this stub never does.
			return false;
		case "":
			break;
		case "join":
			// A player who joins again is the one who joined before, with the same inventory.
			Player joined = players.computeIfAbsent(words[1], name -> new Player(this, name, Set.of(Arrays.copyOfRange(words, 2, words.length)), new Location(world, 0, 64, 0)));
			pluginManager.callEvent(new PlayerJoinEvent(joined));
			break;
		case "click":
			click(player(words[1]), Integer.parseInt(words[2]));
			break;
		case "kill":
			LivingEntity dead = switch (words[1]) {
			case "monster" -> new Monster();
			case "villager" -> new Villager();
			case "wolf" -> new Wolf();
			default -> throw new IllegalArgumentException("No entity type " + words[1]);
			};
			if (words.length > 2) {
				dead.setKiller(player(words[2]));
			}
			pluginManager.callEvent(new EntityDeathEvent(dead));
			break;
		case "inv":
			print(player(words[1]).getInventory().toString());
			break;
		default:
			if (words.length < 2 || !words[1].startsWith("/")) {
				throw new IllegalArgumentException("Unknown line: " + line);
			}
			Player sender = player(words[0]);
			String name = words[1].substring(1).toLowerCase();
			if (commands.contains(name)) {
				// A false return is ignored here; Bukkit then sends the command's usage from
				// plugin.yml.
				plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 2, words.length));
			} else {
				sender.sendMessage("Unknown command. Type \"/help\" for help.");
			}
		}
		for (Entity entity : spawned) {
			print("Spawned " + entity);
		}
		spawned.clear();
		return true;
	}

	/** A click on a slot of the inventory the player has open; left uncancelled, it picks the item up. */
	private void click(Player player, int slot) {
		Inventory inventory = player.getOpenInventory();
		ItemStack item = inventory.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, item);
		pluginManager.callEvent(event);
		if (!event.isCancelled() && item != null) {
			inventory.setItem(slot, null);
			print("[" + player.getName() + "] picks up " + item);
		}
	}

	private Player player(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** java -jar stubs/target/stubs.jar PLUGIN_JAR, then console lines on standard input. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				if (!server.line(line)) {
					break;
				}
			} catch (RuntimeException e) {
				server.print("Error: " + e.getMessage());
			}
		}
	}
}
