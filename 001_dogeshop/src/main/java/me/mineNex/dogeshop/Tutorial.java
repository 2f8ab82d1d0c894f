/*
 * Plugin entry point that builds the nine-slot shop inventory once. On enable it registers
 * EventHandlers and publishes the config and plugin instance through static fields that
 * EventHandlers and MyAPI read. The /doge command spawns a named wolf owned by the player, and
 * /shop opens the shared shop with particle effects; each command has its own permission. saveFile
 * needs onEnable to have run first, since it uses the static plugin field.
 */
package me.mineNex.dogeshop;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Tutorial extends JavaPlugin implements Listener {

	/**
	 * Assigned in onEnable and null before that, so MyAPI and EventHandlers depend on enable
	 * having run.
	 */
	public static FileConfiguration config;
	
	public static Tutorial plugin = null;
	
    /**
     * A single inventory shared by all players. EventHandlers recognises it by comparing titles.
     */
    static Inventory shop;
	
	  public Tutorial() { 
		    // Slot i holds the i-th offer. The display names are the keys EventHandlers matches,
		    // while the lore prices are display text only; the charged amounts are set in
		    // EventHandlers.
		    shop = Bukkit.createInventory(null, 9, "\u00A70\u00A7nDogeShop!");
		    shop.setItem(0, createItem(Material.WOOD_SWORD, 1, (short)0, "\u00A73WoodenSword!", "\u00A7fPrice \u00A7640 \u00A7fDoge"));
		    shop.setItem(1, createItem(Material.STONE_SWORD, 1, (short)0, "\u00A73StoneSword!", "\u00A7fPrice \u00A76100 \u00A7fDoge"));
		    shop.setItem(2, createItem(Material.IRON_SWORD, 1, (short)0, "\u00A73IronSword!", "\u00A7fPrice \u00A76140 \u00A7fDoge"));
		    shop.setItem(3, createItem(Material.DIAMOND_SWORD, 1, (short)0, "\u00A73DiamondSword!", "\u00A7fPrice \u00A76250 \u00A7fDoge"));
		    shop.setItem(4, createItem(Material.BOW, 1, (short)0, "\u00A73Bow!", "\u00A7fPrice \u00A7675 \u00A7fDoge"));
		    shop.setItem(5, createItem(Material.ARROW, 1, (short)0, "\u00A73Arrows!", "\u00A7fPrice \u00A7620 \u00A7fDoge"));
		    shop.setItem(6, createItem(Material.APPLE, 1, (short)0, "\u00A73Apples!", "\u00A7fPrice \u00A765 \u00A7fDoge"));
		    shop.setItem(7, createItem(Material.CHAINMAIL_CHESTPLATE, 1, (short)0, "\u00A73Full Chain Armor!", "\u00A7fPrice \u00A76120 \u00A7fDoge"));
		    shop.setItem(8, createItem(Material.GOLDEN_APPLE, 1, (short)0, "\u00A73GoldenApple!", "\u00A7fPrice \u00A76300 \u00A7fDoge"));
		  }

		  public void onEnable()
		  {
		    getServer().getPluginManager().registerEvents(new EventHandlers(), this);
		    // This same config object is what saveFile writes, so balance changes persist only
		    // through it.
		    config = getConfig();
		    plugin = this;
		  }

		  public static void saveFile()
		  {
		    plugin.saveConfig();
		  }

		  public ItemStack createItem(Material material, int amount, short durability, String displayname, String lore) {
		    ItemStack item = new ItemStack(material, amount, durability);
		    ItemMeta meta = item.getItemMeta();
		    meta.setDisplayName(displayname);
		    ArrayList<String> Lore = new ArrayList<>();
		    Lore.add(lore);
		    meta.setLore(Lore);
		    item.setItemMeta(meta);
		    return item;
		  }

		  // When not full, data value 4 is skipped
		  public void playCircularEffect(Location location, Effect effect, boolean full) {
		    // With full set, the effect plays nine times, for data values 0 to 8. Every call in
		    // this class passes true.
		    for (int i = 0; i <= 8; i += (full ? 1 : i == 3 ? 2 : 1))
		      location.getWorld().playEffect(location, effect, i);
		  }

		  public void spawnWolf(Player player) {
		    Wolf wolf = player.getLocation().getWorld().spawn(player.getLocation(), Wolf.class);
		    wolf.setAgeLock(true);
		    wolf.setOwner(player);
		    // isEnabled() reports the plugin's enabled state, so the wolf's angry flag follows it.
		    wolf.setAngry(isEnabled());
		    wolf.setCustomName("" + ChatColor.YELLOW + ChatColor.BOLD + "Much Doge!");
		    wolf.setCustomNameVisible(true);
		  }

			@Override
			public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
				// Both commands need a player, so any other sender is told so and nothing runs.
				if (!(sender instanceof Player))
				{
					sender.sendMessage(ChatColor.RED + "Only players can use this command!");
					return true;
				}
				Player player = (Player)sender;
		    if(cmd.getName().equalsIgnoreCase("doge"))
		    {
		    	if (player.hasPermission("dogeshop.doge")) 
		    	{
		    		spawnWolf(player);
		    	} 
		    	else 
		    	{
		    		player.sendMessage(ChatColor.BLUE + " Much" + ChatColor.YELLOW + " Doge" + ChatColor.RED + " Needed!");
		    	}
		    }
		    
			// This if has no braces, so the else below pairs with the permission check. A player
			// without dogeshop.shop gets the message only for the shop command.
			if (cmd.getName().equalsIgnoreCase("shop")) 
		    	if (player.hasPermission("dogeshop.shop")) 
		    	{
		    		player.openInventory(shop);
		    		playCircularEffect(player.getLocation(), Effect.SMOKE, true);
		            playCircularEffect(player.getLocation(), Effect.POTION_BREAK, true);
		            playCircularEffect(player.getLocation(), Effect.ENDER_SIGNAL, true);
		    	} 
		    else 
		    {
		    	player.sendMessage(ChatColor.RED + " Much" + ChatColor.YELLOW + " Permissions" + ChatColor.BLUE + " Needed!");
		    }

		        // Returning true for every command means Bukkit never prints the command's usage
		        // text.
		        return true;
		    }

		}
