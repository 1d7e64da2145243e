// Stand-in for the server API.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public class Bukkit {
	static Server server;

	public static Player getPlayer(UUID id) {
		for (Player player : server.players.values()) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}
}
