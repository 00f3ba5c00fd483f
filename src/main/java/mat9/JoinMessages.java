/*
 * Bukkit plugin that replaces a player's join broadcast with a color-coded message from the
 * config, picked by the player's permissions, and adds a command that reloads that config.
 * onEnable registers the plugin object as its own listener and writes the default config. The join
 * handler picks a config key, and getColorMessage turns that key into the final text.
 */
package mat9;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class JoinMessages extends JavaPlugin implements Listener{
  
    public void onEnable(){
    	// Without this registration onJoinPlayer would never receive join events.
    	getServer().getPluginManager().registerEvents(this, this);
    	getConfig().options().copyDefaults(true);
        // Writes the bundled config only when no config file exists yet, so edited messages
        // survive restarts.
        saveDefaultConfig();
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    	if (cmd.getName().equalsIgnoreCase("jmr")) {
    		// Messages are read from the config on each join, so later joins use the reloaded
    		// text.
    		reloadConfig();
    		sender.sendMessage(ChatColor.GREEN + "Config reloaded!");
    		return true;
    	}
		// Returning false for any other command makes Bukkit show that command's usage text.
		return false;
    }
  
    // The first matching permission decides the join message; "user.join" hides it entirely.
    @EventHandler(priority=EventPriority.MONITOR)
    public void onJoinPlayer(PlayerJoinEvent event) {
      Player player = event.getPlayer();
      String name = player.getName();
      // When no permission matches, the server's own join message is left unchanged.
      if (player.hasPermission("user.join"))
  		event.setJoinMessage(null);
      else if (player.hasPermission("donater1.join"))
      	event.setJoinMessage(getColorMessage("Donater1", name));
      else if (player.hasPermission("donater2.join"))
      	event.setJoinMessage(getColorMessage("Donater2", name));
      else if (player.hasPermission("donater3.join"))
      	event.setJoinMessage(getColorMessage("Donater3", name));
      else if (player.hasPermission("donater4.join"))
      	event.setJoinMessage(getColorMessage("Donater4", name));
  	  else if (player.hasPermission("donater5.join"))
      	event.setJoinMessage(getColorMessage("Donater5", name));
  	  else if (player.hasPermission("yt.join"))
      	event.setJoinMessage(getColorMessage("YT", name));
      else if (player.hasPermission("builder.join"))
      	event.setJoinMessage(getColorMessage("Builder", name));
      else if (player.hasPermission("helper.join"))
      	event.setJoinMessage(getColorMessage("Helper", name));
      else if (player.hasPermission("mod.join"))
      	event.setJoinMessage(getColorMessage("MOD", name));
      else if (player.hasPermission("srmod.join"))
      	event.setJoinMessage(getColorMessage("SRMOD", name));
      else if (player.hasPermission("admin.join"))
       	event.setJoinMessage(getColorMessage("Admin", name));
      else if (player.hasPermission("owner.join"))
        event.setJoinMessage(getColorMessage("Owner", name));
  }
  
  String getColorMessage(String name, String player) {
	  // For example, the value "&a%player% joined" with player Steve becomes "§aSteve joined". If
	  // the key is missing, getString returns null and the replace call throws.
	  return ChatColor.translateAlternateColorCodes('&', getConfig().getString(name).replace("%player%", player));
  }
}
