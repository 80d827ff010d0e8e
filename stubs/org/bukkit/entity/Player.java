// Stand-in for the Bukkit server, not the real one: the one player, always online.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private Location location;

	public Player(Location location, String... permissions) {
		super(permissions);
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public boolean isOnline() {
		return true;
	}
}
