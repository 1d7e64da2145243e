// Stand-in server: loads the plug-in, then runs console lines (see README).
package org.bukkit;

import com.wasteofplastic.askyblock.ASkyBlockAPI;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private PluginManager pluginManager = new PluginManager();
	private Map<Object, Command> commands = new LinkedHashMap<>();
	Map<String, Player> players = new LinkedHashMap<>();
	private JavaPlugin plugin;

	public Server(File folder) throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name, new Command((String) name));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		new Server(new File(".")).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public void run(BufferedReader lines) throws Exception {
		for (String line; (line = lines.readLine()) != null; ) {
			String[] words = line.trim().split(" +");
			if (words[0].equals("join")) {
				Location location = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]));
				players.put(words[1], new Player(words[1], location, Arrays.asList(words).subList(4, words.length)));
			} else if (words[0].equals("island")) {
				ASkyBlockAPI.getInstance().addMember(players.get(words[1]));
			} else if (words[0].equals("quit")) {
				// The player leaves the map before the event, so Bukkit.getPlayer misses them in
				// quit handlers; Bukkit fires the quit event while the player is still online.
				pluginManager.callEvent(new PlayerQuitEvent(players.remove(words[1])));
			} else if (words[1].startsWith("/")) {
				CommandSender sender = words[0].equals("console") ? message -> System.out.println("[to console] " + message) : players.get(words[0]);
				commands.get(words[1].substring(1)).execute(sender, Arrays.copyOfRange(words, 2, words.length));
			} else {
				PlayerChatEvent event = new PlayerChatEvent(players.get(words[0]), line.trim().substring(words[0].length()).trim());
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					for (Player online : players.values()) {
						online.sendMessage("<" + words[0] + "> " + event.getMessage());
					}
				}
			}
		}
		plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}
}
