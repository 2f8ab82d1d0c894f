/*
 * Plugin entry point that builds a nine-slot shop inventory and opens it for the shop command. It
 * exposes the shop and the config through static fields that EventHandlers reads. The shop is
 * filled in the constructor, before onEnable registers the listener and stores the config and the
 * plugin instance. saveFile depends on plugin, so it works only after onEnable has run.
 */
package me.mineNex.dogeshop;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Tutorial extends JavaPlugin implements Listener{
	
	public static FileConfiguration config;

	public static Tutorial plugin = null;

	/**
	 * Shared with EventHandlers, which identifies shop clicks by this inventory's title.
	 */
	static Inventory shop;

	public void onEnable(){
		getServer().getPluginManager().registerEvents(new EventHandlers(), this);
		config = getConfig();
		plugin = this;
	
	}
	public static void saveFile(){
		
		plugin.saveConfig();
		
	}
	
	/**
	 * The lore argument becomes a one-line lore list, and amount and durability go straight to the
	 * ItemStack constructor.
	 */
	public ItemStack createItem(Material material, int amount, short durability, String displayname, String lore){
		
		ItemStack item = new ItemStack(material, amount, durability);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayname);
		ArrayList<String> Lore = new ArrayList<String>();
		Lore.add(lore);
		meta.setLore(Lore);
		item.setItemMeta(meta);
		return item;
	}
	
	

	public Tutorial(){
		
		// The title and each display name below are matched exactly in EventHandlers.onClick. The
		// lore only displays the price, which onClick charges separately.
		shop = Bukkit.createInventory(null, 9, "§0§nDogeShop!");
		shop.setItem(0, createItem(Material.WOOD_SWORD, 1, (short) 0, "§3WoodenSword!", "§fPrice §640 §fDoge"));
		shop.setItem(1, createItem(Material.STONE_SWORD, 1, (short) 0, "§3StoneSword!", "§fPrice §6100 §fDoge"));
		shop.setItem(2, createItem(Material.IRON_SWORD, 1, (short) 0, "§3IronSword!", "§fPrice §6140 §fDoge"));
		shop.setItem(3, createItem(Material.DIAMOND_SWORD, 1, (short) 0, "§3DiamondSword!", "§fPrice §6250 §fDoge"));
		shop.setItem(4, createItem(Material.BOW, 1, (short) 0, "§3Bow!", "§fPrice §675 §fDoge"));
		shop.setItem(5, createItem(Material.ARROW, 1, (short) 0, "§3Arrows!", "§fPrice §620 §fDoge"));
		shop.setItem(6, createItem(Material.APPLE, 1, (short) 0, "§3Apples!", "§fPrice §65 §fDoge"));
		shop.setItem(7, createItem(Material.CHAINMAIL_CHESTPLATE, 1, (short) 0, "§3Full Chain Armor!", "§fPrice §6120 §fDoge"));
		shop.setItem(8, createItem(Material.GOLDEN_APPLE, 1, (short) 0, "§3GoldenApple!", "§fPrice §6300 §fDoge"));
		
		
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		// The command needs a player, so any other sender is told so and nothing runs.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Only players can use this command!");
			return true;
		}
		Player player = (Player) sender;
		// Because every path returns true, Bukkit does not print the command's usage text, even
		// for other command names or a denied permission.
		if (cmd.getName().equalsIgnoreCase("shop")){
			if(player.hasPermission("dogeshop.shop")){
				player.openInventory(shop);
				
			}else{
				
				player.sendMessage(ChatColor.RED + " Much" + ChatColor.YELLOW + " Permissions" + ChatColor.BLUE + " Needed!");
			}
			
		}
	
		return true;
	}
	
	
}
