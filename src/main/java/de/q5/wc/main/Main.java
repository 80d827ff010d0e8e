/*
 * Plugin entry point that registers CreateCommand as the executor for /wc and keeps the shared
 * message strings and a YAML config in static fields. The config path is relative to the server's
 * working directory. onEnable loads the config, or writes a new file through createConfig when
 * none exists.
 */
package de.q5.wc.main;

import de.q5.wc.commands.CreateCommand;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	public static File config = new File("plugins/WorldCreator/config.yml");
	/**
	 * Loaded once when the class initialises. A missing file yields an empty configuration, which
	 * is what createConfig later saves.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
	public static String pr = "§8[§eWorldCreator§8] §7";
	public static String noplayer = "You are not a player!";
	/**
	 * Built from pr when the class initialises, so changing pr later does not change this text.
	 */
	public static String noperm = pr+"You don't have enough permissions!";
	
	public void onEnable() {
		getCommand("wc").setExecutor(new CreateCommand());
		System.out.println("[WorldCreator] Author: plugindev");
		System.out.println("[WorldCreator] Version: "+getDescription().getVersion());
		if(!config.exists()) {
			System.out.println("[WorldCreator] Create new config...");
			createConfig();
		}else {
			try {
				cfg.load(config);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				System.out.println("[WorldCreator] Can't find config.. Create new config...");
				createConfig();
			} catch (IOException e) {
				e.printStackTrace();
				System.out.println("[WorldCreator] Error! Please send 'plugindev' the error message!");
			} catch (InvalidConfigurationException e) {
				e.printStackTrace();
				System.out.println("[WorldCreator] Can't read the config! Please delete the config and reload the server!");
			}
		}
	}
	
	public static void createConfig() {
		// Does nothing when the file already exists, so an existing config is never overwritten.
		if(!config.exists()) {
			System.out.println("[WorldCreator] Create new config...");
			try {
				cfg.save(config);
				System.out.println("[WorldCreator] Succes!");
			} catch (IOException e) {
				e.printStackTrace();
				System.out.println("[WorldCreator] Error! Please send 'plugindev' the error message!");
			}
		}
	}

}
