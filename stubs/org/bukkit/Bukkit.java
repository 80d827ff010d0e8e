// Stand-in for the Bukkit server, not the real one: a world is only a folder, no terrain is generated.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Bukkit {

	static final Map<String, World> worlds = new LinkedHashMap<>();

	public static World createWorld(WorldCreator creator) {
		new File(creator.name).mkdirs();
		try {
			new File(creator.name, "level.dat").createNewFile();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return worlds.computeIfAbsent(creator.name, name -> {
			System.out.println("[Server] Created world " + name + " of type " + creator.type);
			return new World(name);
		});
	}

	public static World getWorld(String name) {
		return worlds.get(name);
	}

	/** Refused for the main world, the first one loaded, and for a world the player is in. */
	public static boolean unloadWorld(World world, boolean save) {
		if(world == getWorlds().get(0) || Server.player.getWorld() == world) {
			return false;
		}
		return worlds.remove(world.getName()) != null;
	}

	public static List<World> getWorlds() {
		return new ArrayList<>(worlds.values());
	}
}
