// Stand-in for the Bukkit server, not the real one: a world is only a folder, no terrain is generated.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Bukkit {

	private static final Map<String, World> worlds = new LinkedHashMap<>();

	public static World createWorld(WorldCreator creator) {
		new File(creator.name).mkdirs();
		return worlds.computeIfAbsent(creator.name, name -> {
			System.out.println("[Server] Created world " + name + " of type " + creator.type);
			return new World(name);
		});
	}

	public static World getWorld(String name) {
		return worlds.get(name);
	}

	public static List<World> getWorlds() {
		return new ArrayList<>(worlds.values());
	}
}
