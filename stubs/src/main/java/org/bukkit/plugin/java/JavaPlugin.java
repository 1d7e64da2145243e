// Stand-in for the server API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;

	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return server.getCommand(name);
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			dataFolder.mkdirs();
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Does nothing here; Bukkit rereads config.yml into the plug-in's getConfig().
	 */
	public void reloadConfig() {
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
