// Stand-in for the Bukkit server, not the real one: a plugin, described by the plugin.yml beside its classes.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	private final Map<String, Command> commands = new HashMap<>();

	public JavaPlugin() {
		for(Object name : ((Map<?, ?>) description.yml.get("commands")).keySet()) {
			commands.put((String) name, new Command());
		}
	}

	public void onEnable() {
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}
}
