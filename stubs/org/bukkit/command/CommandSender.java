// Stand-in for the Bukkit server, not the real one: what a sender is sent goes to standard output.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CommandSender {

	private final Set<String> permissions;

	public CommandSender(String... permissions) {
		this.permissions = new HashSet<>(Arrays.asList(permissions));
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}
}
