// Stand-in for the Bukkit server, not the real one: what Bukkit.createWorld is to make.
package org.bukkit;

public class WorldCreator {

	final String name;
	WorldType type = WorldType.NORMAL;

	private WorldCreator(String name) {
		this.name = name;
	}

	public static WorldCreator name(String name) {
		return new WorldCreator(name);
	}

	public WorldCreator type(WorldType type) {
		this.type = type;
		return this;
	}
}
