// Stand-in for the island plug-in's API.
package com.wasteofplastic.askyblock;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Keys in-memory islands by 100-block x/z squares, not real island bounds.
 */
public class ASkyBlockAPI {
	private static ASkyBlockAPI instance = new ASkyBlockAPI();
	private Map<String, Island> islands = new HashMap<>();

	public static ASkyBlockAPI getInstance() {
		return instance;
	}

	public Island getIslandAt(Location location) {
		return islands.get(square(location));
	}

	public void addMember(Player player) {
		islands.computeIfAbsent(square(player.getLocation()), key -> new Island()).getMembers().add(player.getUniqueId());
	}

	private static String square(Location location) {
		return Math.floor(location.x / 100) + " " + Math.floor(location.z / 100);
	}
}
