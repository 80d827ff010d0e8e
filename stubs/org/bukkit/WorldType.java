// Stand-in for the Bukkit server, not the real one.
package org.bukkit;

public enum WorldType {
	FLAT, NORMAL, LARGE_BIOMES, AMPLIFIED, VERSION_1_1
}
