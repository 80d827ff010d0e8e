package de.q5.wc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.q5.wc.main.Main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/** Each test starts the stand-in server in target/test-server, types lines and reads what it printed. */
class WorldCreatorTest {

	static final String[] ALL = {"wc.help", "wc.listworlds", "wc.tp", "wc.delete", "wc.createworld"};
	static final String HELP = "§8> §7/wc list";

	static List<String> run(String input, String... permissions) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			Server.main(permissions);
		} finally {
			System.setOut(out);
		}
		return Arrays.asList(bytes.toString("UTF-8").split("\\R"));
	}

	@Test
	void enablingCreatesMissingConfigAndLeavesUnreadableOne() throws Exception {
		File config = new File("plugins/WorldCreator/config.yml");
		config.delete();
		assertTrue(run("").contains("[WorldCreator] Succes!"));
		assertTrue(config.isFile());
		Files.write(config.toPath(), "not: [yaml".getBytes("UTF-8"));
		assertTrue(run("").stream().anyMatch(line -> line.startsWith("[WorldCreator] Can't read the config!")));
		assertEquals("not: [yaml", new String(Files.readAllBytes(config.toPath()), "UTF-8"));
		config.delete();
	}

	@Test
	void helpForNoOrUnknownSubcommand() throws Exception {
		assertEquals(4, Collections.frequency(run("/wc\n/wc x\n/wc x y\n/wc x y z\n", ALL), HELP));
	}

	@Test
	void listNamesLoadedWorlds() throws Exception {
		List<String> out = run("/wc create listed flat\n/wc list\n", ALL);
		String names = out.get(out.size() - 1);
		assertTrue(names.startsWith("§eworld, ") && names.endsWith(", listed"), names);
	}

	@Test
	void createMakesAndLoadsWorldOfTheNamedType() throws Exception {
		List<String> out = run("/wc create c1 flat\n/wc create c2 NORMAL\n/wc create c3 big\n/wc create c4 amplified\n/wc create c5 version_1_1\n", ALL);
		String[] types = {"FLAT", "NORMAL", "LARGE_BIOMES", "AMPLIFIED", "VERSION_1_1"};
		for(int i = 0; i < types.length; i++) {
			assertTrue(out.contains("[Server] Created world c" + (i + 1) + " of type " + types[i]), types[i]);
			assertTrue(new File("c" + (i + 1)).isDirectory());
		}
		assertEquals(5, Collections.frequency(out, Main.pr + "Succesfully created!"));
		assertTrue(run("/wc create c6 round\n", ALL).contains(HELP));
		assertFalse(new File("c6").exists());
	}

	@Test
	void tpMovesPlayerOnlyIntoAWorld() throws Exception {
		List<String> out = run("/wc create t flat\n/wc tp nowhere\n/wc tp plugins\n/wc tp t\n", ALL);
		assertTrue(out.contains(Main.pr + "The world §e'nowhere§7' doesn't exists!"));
		assertTrue(out.contains(Main.pr + "The world §e'plugins§7' doesn't exists!"));
		assertTrue(out.contains(Main.pr + "You have been teleported to the world '§et§7'!"));
		assertEquals("t", Server.player.getWorld().getName());
	}

	@Test
	void deleteUnloadsWorldAndMovesPlayerToMainWorld() throws Exception {
		run("/wc create e flat\n", ALL);
		new File("d/region").mkdirs();
		Files.write(new File("d/region/r.0.0.mca").toPath(), new byte[1]);
		List<String> out = run("/wc create d flat\n/wc tp d\n/wc delete d\n/wc delete e\n/wc delete world\n/wc list\n", ALL);
		assertFalse(new File("d").exists());
		assertFalse(new File("e").exists());
		assertTrue(new File("world/level.dat").isFile());
		assertEquals("world", Server.player.getWorld().getName());
		assertEquals(2, Collections.frequency(out, Main.pr + "You have been teleported to the world '§eworld§7'!"));
		assertTrue(out.contains(Main.pr + "You deleted the world '§ed§7'!"));
		assertTrue(out.contains(Main.pr + "You deleted the world '§ee§7'!"));
		assertTrue(out.contains(Main.pr + "Can't delete world! Please try again!"));
		assertEquals("§eworld", out.get(out.size() - 1));
		System.setProperty("level-name", "lobby");
		try {
			out = run("/wc create m flat\n/wc tp m\n/wc delete m\n", ALL);
		} finally {
			System.clearProperty("level-name");
		}
		assertTrue(out.contains(Main.pr + "You have been teleported to the world '§elobby§7'!"));
		assertFalse(new File("m").exists());
	}

	@Test
	void deleteOfNonWorldOrOutsideFolderDoesNothing() throws Exception {
		File outside = new File("../x");
		outside.mkdirs();
		List<String> out = run("/wc delete ../x\n/wc delete .\n/wc delete plugins\n", ALL);
		assertTrue(outside.isDirectory() && new File("world").isDirectory() && Main.config.isFile());
		assertTrue(out.stream().noneMatch(line -> line.startsWith(Main.pr)));
	}

	@Test
	void consoleIsNotAPlayer() throws Exception {
		assertTrue(run("wc list\n").contains(Main.noplayer));
	}

	@Test
	void eachSubcommandNeedsHelpNodeAndItsOwn() throws Exception {
		String[] lines = {"/wc list", "/wc tp world", "/wc delete world", "/wc create p flat"};
		for(int i = 0; i < lines.length; i++) {
			List<String> others = new ArrayList<>(Arrays.asList(ALL));
			others.remove(i + 1);
			assertTrue(run(lines[i], others.toArray(new String[0])).contains(Main.noperm), lines[i]);
		}
		List<String> out = run("/wc\n" + String.join("\n", lines), Arrays.copyOfRange(ALL, 1, ALL.length));
		assertEquals(lines.length + 1, Collections.frequency(out, Main.noperm));
		assertTrue(new File("world").isDirectory());
		assertFalse(new File("p").exists());
	}
}
