/*
 * Handles /chat for players with three subcommands, each with its own permission. "global" removes
 * the player's map entry, "island" adds an entry for the island they stand on if they are a member
 * of it, and "reload" re-reads the config. Replies use the configured texts, with & colour codes
 * translated and %FROM%, %TO% and %SETTING% filled in. Console senders and unknown subcommands get
 * no reply, and every path returns true, so Bukkit never prints the command's usage text.
 */
package me.bradley.SkyBlockChat;

import com.wasteofplastic.askyblock.ASkyBlockAPI;
import com.wasteofplastic.askyblock.Island;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SkyBlockChatCommands implements CommandExecutor {
	
	private SkyBlockChat plugin; 
	
	public SkyBlockChatCommands(SkyBlockChat plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player)sender;
			if (cmd.getName().equalsIgnoreCase("chat")) {
				if (args.length == 0) {
					player.sendMessage(ChatColor.RED + "Incorrect usage! Correct usage: /chat global : /chat island");
				} else if (args[0].equalsIgnoreCase("global")) {
					if (player.hasPermission("SkyBlockChat.global")) {
						if (plugin.islandChat.containsKey(player.getUniqueId())) {
							Island island = plugin.islandChat.get(player.getUniqueId());
							// The two-argument remove deletes the entry only while it still maps
							// to the island just read, which holds here.
							plugin.islandChat.remove(player.getUniqueId(), island);
							
							// replaceAll reads its first argument as a regex, but %FROM% and %TO%
							// contain no special characters and match literally. For example,
							// "&aSwitched from %FROM% to %TO%" becomes "&aSwitched from Island to
							// Global".
							String message = plugin.changeChatSetting.replaceAll("%FROM%", "Island").replaceAll("%TO%", "Global");
							
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
						} else{
							String message = plugin.alreadyInChatSetting.replaceAll("%SETTING%", "Global");
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
						}
					} else {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.noPermission));
						return true;
					}
				} else if (args[0].equalsIgnoreCase("island")) {
					if (player.hasPermission("SkyBlockChat.island")) {
						if (plugin.islandChat.containsKey(player.getUniqueId())) {
							String message = plugin.alreadyInChatSetting.replaceAll("%SETTING%", "Island");
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
						} else{
							// The island comes from the player's current location, so the switch
							// succeeds only while they stand on an island that lists them as a
							// member. The stored reference is what the listener later compares.
							Island island = ASkyBlockAPI.getInstance().getIslandAt(player.getLocation());
							if (island != null && island.getMembers().contains(player.getUniqueId())) {
								
								String message = plugin.changeChatSetting.replaceAll("%FROM%", "Global").replaceAll("%TO%", "Island");
								
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
								plugin.islandChat.put(player.getUniqueId(), island);
							} else {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.mustBeOnIsland));
							}
						}
					} else {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.noPermission));
						return true;
					}
				} else if (args[0].equalsIgnoreCase("reload")) {
					if (player.hasPermission("SkyBlockChat.reload")) {
						// The shared fields are updated in place, but map entries are kept, so
						// players already in island chat stay there.
						plugin.reloadConfig();
						
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.reloadComplete));
					} else {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.noPermission));
					}
				}
			}
		}
		return true;
	}

}
