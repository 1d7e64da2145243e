// Stand-in for the server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.Files;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		// Errors are silently dropped; Bukkit logs them.
		try {
			config.values = new Yaml().load(String.join("\n", Files.readAllLines(file.toPath())));
		} catch (Exception e) {
		}
		return config;
	}
}
