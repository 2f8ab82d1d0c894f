/*
 * Runs the shop's economy from server events. A player's balance starts at 0 on first join,
 * killing a Monster adds 5 doge and killing a Villager removes 25. Clicks inside the shop
 * inventory become purchases. Balances live in Tutorial.config under "<player name>.Doge", and
 * every change goes through MyAPI, which also saves the file. Purchases are matched by the clicked
 * item's coloured display name, so names and prices here must stay in step with the items Tutorial
 * puts in the shop.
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
    public void onJoin(PlayerJoinEvent e)
    {
        Player p = e.getPlayer();
        
        // The entry is written only when the name is absent, so a returning player keeps their
        // balance. It stays in memory until the next saveFile call made by MyAPI.
        if(!Tutorial.config.contains(p.getName()))
        { 
            Tutorial.config.set(p.getName() + ".Doge", 0);
        }
    }
	
	  @EventHandler
	  public void onKill(EntityDeathEvent e)
	  {
	    if ((e.getEntity() instanceof Monster))
	    {
	      Monster m = (Monster)e.getEntity();
	      
	      // getKiller is null for deaths not caused by a player, and instanceof is false for null,
	      // so such deaths change no balance.
	      if ((m.getKiller() instanceof Player))
	      {
	        Player p = m.getKiller();
	        
	        MyAPI.giveDoge(p, 5);
	      }
	    }
	       if ((e.getEntity() instanceof Villager))
	    {
	      Villager v = (Villager)e.getEntity();
	      
	      if ((v.getKiller() instanceof Player))
	      {
	        Player p = v.getKiller();
	        
	        // The penalty is taken without a hasEnough check, so a player holding 10 doge ends at
	        // -15.
	        MyAPI.takeDoge(p, 25);
	      }
	    }
	  }

		  @EventHandler
		  public void onClick(InventoryClickEvent event) {
		    Player p = (Player)event.getWhoClicked();
		    // The shop is recognised by its title alone, so any inventory with the same title is
		    // handled as the shop.
		    if(event.getInventory().getName().equals(Tutorial.shop.getName()))
		    {
		      // Cancelling before the other checks means no item moves into or out of the shop,
		      // even when the click buys nothing.
		      event.setCancelled(true);
		      // Empty slots and items without meta or a display name leave here; the
		      // getDisplayName calls below rely on these guards.
		      if(event.getCurrentItem() == null) 
		      {
		        return;
		      }
		      else if(!event.getCurrentItem().hasItemMeta()) 
		      {
		        return;
		      }
		      else if(!event.getCurrentItem().getItemMeta().hasDisplayName()) 
		      {
		        return;
		      }
		      // Each branch checks the balance, then charges and hands over the goods. The amount
		      // passed to hasEnough and takeDoge must match, and should agree with the price shown
		      // in the item's lore in Tutorial.
		      if(event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00A73WoodenSword!")) {
		          if(MyAPI.hasEnough(p, 40)) 
		          {
		            MyAPI.takeDoge(p, 40);
		            p.getInventory().addItem(new ItemStack[] { new ItemStack(Material.WOOD_SWORD) });
		          } 
		          else 
		          {
		        	  p.sendMessage("\u00A7cYou're too poor!");
		          }
		        }
  
	        if(event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00A73StoneSword!")) {
	        	if(MyAPI.hasEnough(p, 100)) 
	        	{
	        		MyAPI.takeDoge(p, 100);
	        		p.getInventory().addItem(new ItemStack[] {new ItemStack(Material.STONE_SWORD)});
	        	} 
	        	else 
	        	{
	        		p.sendMessage("\u00A7cYou're too poor!");
	        	}
	        }
	        
	        if(event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00A73IronSword!")) {
	        	if(MyAPI.hasEnough(p, 140)) 
	        	{
	        		MyAPI.takeDoge(p, 140);
	        		p.getInventory().addItem(new ItemStack[] {new ItemStack(Material.IRON_SWORD)});
	        	} 
	        	else 
	        	{
	        		p.sendMessage("\u00A7cYou're too poor!");
	        	}
	        }

	        if(event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00A73DiamondSword!")) {
	        	if(MyAPI.hasEnough(p, 250)) 
	        	{
	        		MyAPI.takeDoge(p, 250);
	        		p.getInventory().addItem(new ItemStack[] {new ItemStack(Material.DIAMOND_SWORD)});
	        	} 
	        	else 
	        	{
	        		p.sendMessage("\u00A7cYou're too poor!");
	        	}
	        }
	        
	        if(event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00A73Bow!")) {
	        	if(MyAPI.hasEnough(p, 75)) 
	        	{
	        		MyAPI.takeDoge(p, 75);
	        		p.getInventory().addItem(new ItemStack[] {new ItemStack(Material.BOW)});
	        		// The bow purchase also gives 2 arrows as a separate stack.
	        		p.getInventory().addItem(new ItemStack[] {new ItemStack(Material.ARROW, 2)});
	        	} 
	        	else 
	        	{
	        		p.sendMessage("\u00A7cYou're too poor!");
	        	}
	        }

	        if(event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00A73Arrows!")) {
	        	if(MyAPI.hasEnough(p, 20)) 
	        	{
	        		MyAPI.takeDoge(p, 20);
	        		// The shop icon shows one arrow, but a purchase gives a stack of 32.
	        		p.getInventory().addItem(new ItemStack[] {new ItemStack(Material.ARROW, 32)});
	        	} 
	        	else 
	        	{
	        		p.sendMessage("\u00A7cYou're too poor!");
	        	}
	        }

	        if(event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00A73Apples!")) {
	        	if(MyAPI.hasEnough(p, 5)) 
	        	{
	        		MyAPI.takeDoge(p, 5);
	        		p.getInventory().addItem(new ItemStack[] {new ItemStack(Material.APPLE, 5)});
	        	} 
	        	else 
	        	{
	        		p.sendMessage("\u00A7cYou're too poor!");
	        	}
	        }

	        if(event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00A73Full Chain Armor!")) {
	        	if(MyAPI.hasEnough(p, 120)) 
	        	{
	        		// The icon is only a chestplate, yet 120 doge buys all four chainmail pieces.
	        		MyAPI.takeDoge(p, 120);
	        		p.getInventory().addItem(new ItemStack[] {new ItemStack(Material.CHAINMAIL_HELMET)});
	        		p.getInventory().addItem(new ItemStack[] {new ItemStack(Material.CHAINMAIL_CHESTPLATE)});
	        		p.getInventory().addItem(new ItemStack[] {new ItemStack(Material.CHAINMAIL_LEGGINGS)});
	        		p.getInventory().addItem(new ItemStack[] {new ItemStack(Material.CHAINMAIL_BOOTS)});
	        	} 
	        	else 
	        	{
	        		p.sendMessage("\u00A7cYou're too poor!");
	        	}
	        }
	        
	        if(event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00A73GoldenApple!")) {
	        	if(MyAPI.hasEnough(p, 300)) 
	        	{
	        		MyAPI.takeDoge(p, 300);
	        		p.getInventory().addItem(new ItemStack[] {new ItemStack(Material.GOLDEN_APPLE, 1)});
	        	} 
	        	else 
	        	{
	        		p.sendMessage("\u00A7cYou're too poor!");
	        	}
	        }
		}
	

		

		    }

		}
