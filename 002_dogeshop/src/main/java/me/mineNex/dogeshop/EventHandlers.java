/*
 * Gives each joining player a compass and a zero Doge entry in the shared config if their name has
 * none, adjusts Doge on kills, and runs purchases from the shop inventory built in Tutorial. Kill
 * rewards and purchases go through MyAPI. The click handler recognises the shop by its title and
 * each ware by its colour-coded display name, so both strings must stay identical to those set in
 * the Tutorial constructor. Tutorial.config is assigned in onEnable, the same method that
 * registers this listener, so the handlers only run after it is set.
 */
package me.mineNex.dogeshop;

import org.bukkit.Material;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class EventHandlers implements Listener {

	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		e.getPlayer().getInventory().addItem(new ItemStack(Material.COMPASS));
		
		// The entry is keyed by player name, and the default is written only when no entry for
		// that name exists, so a returning player's balance is left as it is.
		if(!Tutorial.config.contains(p.getName())){
			Tutorial.config.set(p.getName() + ".Doge", 0);
		}
	}
	
	
	@EventHandler
	public void onKill(EntityDeathEvent e){
		//if Monster > +5 Doge
		if(e.getEntity() instanceof Monster){
			Monster m = (Monster)e.getEntity();
			
			// getKiller is null when no player caused the death, and instanceof on null is false,
			// so deaths from the environment change no balance.
			if(m.getKiller() instanceof Player){
				Player p = m.getKiller();
				MyAPI.giveDoge(p, 5);
			}
		}
		
		//If Villager < -25 Doge
		if(e.getEntity() instanceof Villager){
			Villager v = (Villager)e.getEntity();
			
			if(v.getKiller() instanceof Player){
				Player p = v.getKiller();
				MyAPI.takeDoge(p, 25);
			}
		}
		
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent event){
		Player p = (Player) event.getWhoClicked();
		
		if(event.getInventory().getName().equals(Tutorial.shop.getName())){
			// Every click in the shop is cancelled, even on empty slots, so the displayed wares
			// can't be taken out. This must happen before the early returns below.
			event.setCancelled(true);
			// Empty slots and items without meta or a display name can't be shop wares, so they
			// end the handler before getDisplayName is read.
			if(event.getCurrentItem() == null){
				return;
			}
			if(!event.getCurrentItem().hasItemMeta()){
				return;
			}
			if(!event.getCurrentItem().getItemMeta().hasDisplayName()){
				return;
			}
			if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§3WoodenSword!")){
				// Each branch checks the balance before taking from it. The prices here are
				// separate from the lore text in Tutorial, so changing 40 here does not change the
				// price players see.
				if(MyAPI.hasEnough(p, 40)){
					MyAPI.takeDoge(p, 40);
					p.getInventory().addItem(new ItemStack(Material.WOOD_SWORD));
				} else {
					p.sendMessage("§cYou're too poor!");
				}
			}
			if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§3StoneSword!")){
				if(MyAPI.hasEnough(p, 100)){
					MyAPI.takeDoge(p, 100);
					p.getInventory().addItem(new ItemStack(Material.STONE_SWORD));
				} else {
					p.sendMessage("§cYou're too poor!");
				}
			}
			if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§3IronSword!")){
				if(MyAPI.hasEnough(p, 140)){
					MyAPI.takeDoge(p, 140);
					p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
				} else {
					p.sendMessage("§cYou're too poor!");
				}
			}
			if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§3DiamondSword!")){
				if(MyAPI.hasEnough(p, 250)){
					MyAPI.takeDoge(p, 250);
					p.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
				} else {
					p.sendMessage("§cYou're too poor!");
				}
			}
			if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§3Bow!")){
				if(MyAPI.hasEnough(p, 75)){
					MyAPI.takeDoge(p, 75);
					p.getInventory().addItem(new ItemStack(Material.BOW));
					p.getInventory().addItem(new ItemStack(Material.ARROW, 2));
				} else {
					p.sendMessage("§cYou're too poor!");
				}
			}
			if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§3Arrows!")){
				if(MyAPI.hasEnough(p, 20)){
					MyAPI.takeDoge(p, 20);
					p.getInventory().addItem(new ItemStack(Material.ARROW, 32));
				} else {
					p.sendMessage("§cYou're too poor!");
				}
			}
			if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§3Apples!")){
				if(MyAPI.hasEnough(p, 5)){
					MyAPI.takeDoge(p, 5);
					p.getInventory().addItem(new ItemStack(Material.APPLE, 5));
				} else {
					p.sendMessage("§cYou're too poor!");
				}
			}
			// The shop slot shows only a chestplate, but this purchase hands out all four
			// chainmail pieces for 120 Doge.
			if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§3Full Chain Armor!")){
				if(MyAPI.hasEnough(p, 120)){
					MyAPI.takeDoge(p, 120);
					p.getInventory().addItem(new ItemStack(Material.CHAINMAIL_HELMET));
					p.getInventory().addItem(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
					p.getInventory().addItem(new ItemStack(Material.CHAINMAIL_LEGGINGS));
					p.getInventory().addItem(new ItemStack(Material.CHAINMAIL_BOOTS));
				} else {
					p.sendMessage("§cYou're too poor!");
				}
			}
			if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§3GoldenApple!")){
				if(MyAPI.hasEnough(p, 300)){
					MyAPI.takeDoge(p, 300);
					p.getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 1));
				} else {
					p.sendMessage("§cYou're too poor!");
				}
			}
		}
		
	}
	
	
	
	
	
}
