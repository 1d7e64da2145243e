// Stand-in for the server API.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	Object values;

	public String getString(String path) {
		// Unlike Bukkit, dotted paths aren't nested.
		Object value = values instanceof Map ? ((Map<?, ?>) values).get(path) : null;
		return value == null ? null : value.toString();
	}
}
