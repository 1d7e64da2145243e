// Stand-in for the server API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private String name;
	private Location location;
	private List<String> permissions;

	public Player(String name, Location location, List<String> permissions) {
		this.name = name;
		this.location = location;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}

	public Location getLocation() {
		return location;
	}

	public boolean hasPermission(String permission) {
		// Only listed permissions count; Bukkit also applies plugin.yml defaults and operator
		// status.
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
}
