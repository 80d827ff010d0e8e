// Stand-in for the Bukkit server, not the real one: starts the plugin and feeds it commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Run in the server's root folder; the arguments are the player's permission nodes, the system
 * property level-name names the main world ("world" if unset), the only one loaded at start. A
 * line of standard input that starts with '/' is typed by the player, any other by the console.
 */
public class Server {

	public static Player player;

	public static void main(String[] args) throws Exception {
		Bukkit.worlds.clear();
		World level = Bukkit.createWorld(WorldCreator.name(System.getProperty("level-name", "world")));
		player = new Player(level.getSpawnLocation(), args);
		CommandSender console = new CommandSender() {
			@Override
			public boolean hasPermission(String node) {
				return true;
			}
		};
		Object main = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).yml.get("main");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			CommandSender sender = line.startsWith("/") ? player : console;
			String[] words = line.substring(sender == player ? 1 : 0).split(" ");
			Command command = plugin.getCommand(words[0]);
			if(command == null) {
				sender.sendMessage("Unknown command.");
			}else {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}
}
