/*
 * Sends the chat of players who are in island chat to their island group instead of the whole
 * server. It formats each message with the configured prefix and colour. A second handler removes
 * a quitting player's map entry, so they leave island chat and other players' messages are no
 * longer sent to them.
 */
package me.bradley.SkyBlockChat;

import com.wasteofplastic.askyblock.Island;

import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class SkyBlockChatListeners implements Listener {
	
	private SkyBlockChat plugin;
	
	public SkyBlockChatListeners(SkyBlockChat plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onChat(PlayerChatEvent e) {
		// Skips messages another handler has already cancelled.
		if (e.isCancelled()) return;
		Player player = e.getPlayer();
		String notChangedMessage = e.getMessage();
		if (plugin.islandChat.containsKey(player.getUniqueId())) {
			// Cancelling stops the normal broadcast, and the loop below delivers the message
			// instead.
			e.setCancelled(true);
			Island is = plugin.islandChat.get(player.getUniqueId());
			// Example: prefix "&b[Island]", colour "&7", player Steve and message "hi" give
			// "§b[Island] Steve§7 hi".
			String changedMessage = ChatColor.translateAlternateColorCodes('&', plugin.islandChatPrefix) + " " + player.getName() + ChatColor.translateAlternateColorCodes('&', plugin.islandChatColor) + " " + notChangedMessage;
			for (Map.Entry<UUID, Island> entry : plugin.islandChat.entrySet()) {
				Island island = entry.getValue();
				// == compares references, so the message goes only to entries holding the same
				// Island object as the sender's. That includes the sender.
				if (island == is) {
					UUID playerId = entry.getKey();
					Player p = Bukkit.getPlayer(playerId);
					p.sendMessage(changedMessage);
				}
			}
		}
			
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player player = e.getPlayer();
		if (plugin.islandChat.containsKey(player.getUniqueId())) {
			Island island = plugin.islandChat.get(player.getUniqueId());
			plugin.islandChat.remove(player.getUniqueId(), island);
		}
	}
}
