/*
 * Reads and changes a player's doge balance in Tutorial.config, saving the file after each change
 * and telling the player the amount.
 */
package me.mineNex.dogeshop;

import org.bukkit.entity.Player;

public class MyAPI 
{
	
	
	 public static void giveDoge(Player p, int amount) {
		    Tutorial.config.set(p.getName() + ".Doge", Tutorial.config.getInt(p.getName() + ".Doge", 0) + amount);
		    Tutorial.saveFile();
		    p.sendMessage("\u00A72\u00A7l" + amount + " doge received!");
		  }
		 
	 public static void takeDoge(Player p, int amount)
	 {
		 // No lower bound is applied, so taking 40 from 30 leaves -10.
		 Tutorial.config.set(p.getName() + ".Doge", Tutorial.config.getInt(p.getName() + ".Doge", 0) - amount);
		 Tutorial.saveFile();
		 p.sendMessage("\u00A7c\u00A7l" + amount + " doge taken!");
	 }
	 
	 public static boolean hasEnough(Player p, int amount) {
		    if (Tutorial.config.getInt(p.getName() + ".Doge") >= amount) 
		    {
		      return true;
		    }
		    return false;
		  }
}
