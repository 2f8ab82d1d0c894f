/*
 * Drives the built plug-in end to end. Each run starts a fresh Server on the same temporary
 * folder, loads the classes from target/classes, feeds it console lines and returns everything
 * printed. Because the folder outlives a run, a config.yml written by one run is what the next run
 * reads, which acts as a restart. Checks cover player messages, inventories, effects and spawns,
 * plus the saved YAML and the in-memory config of the last loaded plug-in.
 */
package me.mineNex.dogeshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Plays the 001 plug-in through the stand-in server, as its console does. */
public class DogeShopTest {
	/**
	 * A new empty folder for each test, so no balances carry over between tests; it is the server
	 * root, with the plug-in's data folder at plugins/DogeShop under it.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Set by each run to the plug-in it just loaded, so after two runs it refers to the second
	 * one.
	 */
	private JavaPlugin plugin;

	/** Starts a server on the built plug-in, feeds it the lines and returns what it printed. */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// UTF-8 on both the stream and toString keeps the section signs of the colour codes
		// intact.
		Server server = new Server(folder.getRoot(), new PrintStream(out, true, StandardCharsets.UTF_8));
		plugin = server.load(new File("target/classes"));
		for (String line : lines) {
			server.line(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private Path config() {
		return folder.getRoot().toPath().resolve("plugins/DogeShop/config.yml");
	}

	/**
	 * Written before run, so the plug-in finds these balances the first time it asks for its
	 * config.
	 */
	private void balances(String yaml) throws Exception {
		Files.createDirectories(config().getParent());
		Files.writeString(config(), yaml);
	}

	@Test
	public void balancesAreSavedAndReadBackAfterARestart() throws Exception {
		run("join Steve", "kill monster Steve");
		// One monster kill by Steve is worth 5, and it is saved at once, before the second run
		// starts.
		assertEquals("Steve:\n  Doge: 5\n", Files.readString(config()));
		String out = run("join Steve dogeshop.shop", "Steve /shop", "click Steve 6", "inv Steve");
		assertTrue(out.contains("5 doge taken!"));
		// Slot 6 of the shop costs the 5 just earned; with nothing given on join, the apples land
		// in inventory slot 0.
		assertTrue(out.contains("0: APPLE x5"));
		assertEquals(0, plugin.getConfig().getInt("Steve.Doge", -1));
	}

	@Test
	public void joinStartsNewNamesAtZeroAndKeepsOthers() throws Exception {
		balances("Alex:\n  Doge: 30\n");
		run("join Steve", "join Alex");
		// The default of -1 tells a missing key apart from a stored 0.
		assertEquals(0, plugin.getConfig().getInt("Steve.Doge", -1));
		assertEquals(30, plugin.getConfig().getInt("Alex.Doge", -1));
	}

	@Test
	public void killsByAPlayerChangeTheBalanceAndSaveIt() throws Exception {
		String out = run("join Steve", "kill monster Steve", "kill villager Steve");
		assertTrue(out.contains("[Steve] \u00A72\u00A7l5 doge received!"));
		assertTrue(out.contains("[Steve] \u00A7c\u00A7l25 doge taken!"));
		// 5 - 25 = -20: a villager kill can take the balance below zero, and the negative value is
		// saved too.
		assertEquals("Steve:\n  Doge: -20\n", Files.readString(config()));
	}

	@Test
	public void deathsWithoutAPlayerKillerOrOfOtherEntitiesChangeNothing() throws Exception {
		String out = run("join Steve", "kill monster", "kill villager", "kill wolf Steve");
		assertFalse(out.contains("doge"));
		// Joins set the balance in memory only and write no file.
		assertFalse(Files.exists(config()));
		assertEquals(0, plugin.getConfig().getInt("Steve.Doge", -1));
	}

	@Test
	public void shopOpensWithItsItemsAndEffectsOnlyWithPermission() throws Exception {
		String out = run("join Steve dogeshop.shop", "join Alex", "Steve /shop", "Alex /shop");
		assertTrue(out.contains("[Steve] opens \u00A70\u00A7nDogeShop! (9 slots)"));
		assertTrue(out.contains("8: GOLDEN_APPLE x1 \"\u00A73GoldenApple!\" lore [\u00A7fPrice \u00A76300 \u00A7fDoge]"));
		// split with limit -1 keeps trailing empty pieces, so the piece count minus one counts
		// every "Effect " occurrence: 27 effects for one opening.
		assertEquals(27, out.split("Effect ", -1).length - 1);
		assertTrue(out.contains("Effect ENDER_SIGNAL 8 at world(0.0, 64.0, 0.0)"));
		assertTrue(out.contains("[Alex] \u00A7c Much\u00A7e Permissions\u00A79 Needed!"));
		assertFalse(out.contains("[Alex] opens"));
	}

	@Test
	public void buyingTakesThePriceOrRefusesTheTooPoorAndNothingLeavesTheShop() throws Exception {
		balances("Steve:\n  Doge: 200\n");
		// Before /shop, the open inventory is Steve's own, so clicking its empty slot 0 passes a
		// null item and prints nothing.
		String out = run("join Steve dogeshop.shop", "click Steve 0", "Steve /shop", "click Steve 4", "click Steve 7", "click Steve 0", "inv Steve");
		assertTrue(out.contains("[Steve] \u00A7cYou're too poor!"));
		assertTrue(out.contains("1: ARROW x2"));
		assertTrue(out.contains("5: CHAINMAIL_BOOTS x1"));
		// No "picks up" line means every click in the shop was cancelled, so the shop keeps its
		// items.
		assertFalse(out.contains("picks up"));
		// The purchases bring 200 down to 5, and the balance is saved after buying.
		assertEquals("Steve:\n  Doge: 5\n", Files.readString(config()));
		// With the shop open, a click on an own item that has meta but no display name buys nothing.
		ItemStack tool = new ItemStack(Material.IRON_SWORD);
		ItemMeta meta = tool.getItemMeta();
		// Lore alone gives the item meta while its display name stays null.
		meta.setLore(List.of("Sharpness I"));
		tool.setItemMeta(meta);
		// Built by hand because Server.click can only pass the item already sitting in the clicked
		// slot.
		InventoryClickEvent click = new InventoryClickEvent(new Player(plugin.getServer(), "Steve", Set.of(), null), Tutorial.shop, tool);
		plugin.getServer().getPluginManager().callEvent(click);
		assertTrue(click.isCancelled());
	}

	@Test
	public void dogeSpawnsAnAngryNamedWolfOnlyWithPermission() throws Exception {
		String out = run("join Steve dogeshop.doge", "join Alex", "Steve /doge", "Alex /doge");
		assertTrue(out.contains("Spawned Wolf at world(0.0, 64.0, 0.0), name \u00A7e\u00A7lMuch Doge! (shown), owner Steve, angry true, age-locked true"));
		assertTrue(out.contains("[Alex] \u00A79 Much\u00A7e Doge\u00A7c Needed!"));
		// Exactly one Spawned line: Alex, lacking dogeshop.doge, gets the message and no wolf.
		assertEquals(1, out.split("Spawned", -1).length - 1);
	}
}
