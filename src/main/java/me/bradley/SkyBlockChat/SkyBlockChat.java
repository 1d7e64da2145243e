/*
 * Loads the chat prefix, chat colour and player message texts from config.yml in the plugin's data
 * folder into public fields. It also holds the shared map from player UUID to the island whose
 * chat that player has joined. On enable it writes the default config if the file is missing,
 * reads it, then registers the command executor and the event listener, each given this instance
 * so they read the same fields and share the map.
 */
package me.bradley.SkyBlockChat;

import com.wasteofplastic.askyblock.Island;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class SkyBlockChat extends JavaPlugin implements Listener{
	
	private FileConfiguration config;
	private File cfile;
	
	public String islandChatPrefix;
	public String islandChatColor;
	
	public String noPermission;
	public String changeChatSetting;
	public String alreadyInChatSetting;
	public String mustBeOnIsland;
	public String reloadComplete;
	
	/**
	 * A player is in island chat exactly when their UUID is a key here; the value is the island
	 * stored when they switched.
	 */
	public HashMap<UUID, Island> islandChat = new HashMap<>();
	
	@Override
	 public void reloadConfig() {
		 // Re-reads the file from disk and overwrites every field, so the command and listener see
		 // edited text on their next use.
		 config = YamlConfiguration.loadConfiguration(cfile);
		 islandChatPrefix = config.getString("islandChatPrefix");
		 islandChatColor = config.getString("islandChatColor");
		 noPermission = config.getString("noPermission");
		 changeChatSetting = config.getString("changeChatSetting");
		 alreadyInChatSetting = config.getString("alreadyInChatSetting");
		 mustBeOnIsland = config.getString("mustBeOnIsland");
		 reloadComplete = config.getString("reloadComplete");
	 }
	
	@Override
	public void onEnable() {
		cfile = new File(getDataFolder(), "config.yml");
		
		if (!(cfile.exists())) {
	        saveDefaultConfig();
        }	
		
		// Must come after cfile is assigned, because reloadConfig loads from it.
		reloadConfig();
		
		getCommand("chat").setExecutor(new SkyBlockChatCommands(this));
		
		getServer().getPluginManager().registerEvents(new SkyBlockChatListeners(this), this);
	}
	
	@Override
	public void onDisable() {
		// Empties the map, so every player goes back to global chat.
		islandChat.clear();
	}
}
