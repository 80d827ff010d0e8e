// Stand-in for the Bukkit server, not the real one: a loaded world.
package org.bukkit;

public class World {

	private final String name;
	private final Location spawn = new Location(this);

	World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return spawn;
	}

	@Override
	public String toString() {
		return "CraftWorld{name=" + name + "}";
	}
}
