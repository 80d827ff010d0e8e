// Stand-in for the Bukkit server, not the real one.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {

	public InvalidConfigurationException(String message) {
		super(message);
	}
}
