/*
 * Handles the /wc command for players. A base permission check comes first, then the argument
 * count and the first word pick a subcommand: list loaded worlds, teleport to a world's spawn,
 * delete a world folder, or generate a new world of a chosen type. Deletion uses isInsideBase to
 * keep the target inside the working directory and deleteDir to remove it. Any input it cannot
 * parse falls back to sendHelp. Messages reuse the prefix and error strings held statically in
 * Main.
 */
package de.q5.wc.commands;

import de.q5.wc.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and command-block senders get only the noplayer text, which has no prefix.
		if(!(sender instanceof Player)){
			sender.sendMessage(Main.noplayer);
		}else{
			Player p = (Player) sender;
			// wc.help gates every subcommand, and each branch below also checks its own
			// permission.
			if(p.hasPermission("wc.help")){
				// The argument count picks the branch: 0 gives help, 1 gives list, 2 gives tp or
				// delete, 3 gives create. Four or more arguments match nothing and the player gets
				// no reply.
				if(args.length == 0) {
					sendHelp(p);
				}else if(args.length == 1) {
					if(args[0].equalsIgnoreCase("list")) {
						if(p.hasPermission("wc.listworlds")) {
							// With loaded worlds world and world_nether, the next line reads
							// "world, world_nether".
							p.sendMessage(Main.pr+"This world's exists:");
							// strip the list brackets and CraftWorld wrapper, leaving only the world names
							p.sendMessage("§e"+Bukkit.getWorlds().toString()
									.replace("[", "")
									.replace("]", "")
									.replace("CraftWorld{name=", "")
									.replace("}", ""));
						}else {
							p.sendMessage(Main.noperm);
						}
					}else {
						sendHelp(p);
					}
				}else if(args.length==2) {
					if(args[0].equalsIgnoreCase("tp")) {
						if(p.hasPermission("wc.tp")) {
							File f = new File(args[1]);
							World world = Bukkit.getWorld(args[1]);
							// Both conditions must hold: a folder of that name in the working
							// directory and a loaded world. A folder whose world is not loaded is
							// reported as missing.
							if(f.isDirectory() && world != null) {
								p.teleport(world.getSpawnLocation());
								p.sendMessage(Main.pr+"You have been teleported to the world '§e"+args[1]+"§7'!");
								}else {
									p.sendMessage(Main.pr+"The world §e'"+args[1]+"§7' doesn't exists!");
								}
						}else {
							p.sendMessage(Main.noperm);
						}
					}else if(args[0].equalsIgnoreCase("delete")) {
						if(p.hasPermission("wc.delete")) {
							File f = new File(args[1]);
							// Deletion only goes ahead for a world folder (one holding level.dat) that
							// resolves strictly inside the working directory. Any other name gets no
							// reply at all.
							if(f.isDirectory() && isInsideBase(f) && new File(f, "level.dat").isFile()) {
								// A loaded world is unloaded first. The server refuses that for its main
								// world or while players are inside, and then nothing is removed.
								World world = Bukkit.getWorld(args[1]);
								// A player standing in the target world is moved to the main world
								// before any files are removed.
								if(p.getWorld().getName().equals(args[1])) {
									// Index 0 of getWorlds is taken as the main world, so the
									// player leaves the target before the unload is attempted.
									p.teleport(Bukkit.getWorlds().get(0).getSpawnLocation());
									p.sendMessage(Main.pr+"You have been teleported to the world '§e"+Bukkit.getWorlds().get(0).getName()+"§7'!");
									// Passing false skips saving chunks, because the files are
									// about to be removed. A world that is not loaded (null) goes
									// straight to deletion.
									if(world == null || Bukkit.unloadWorld(world, false)) {
										deleteDir(f);
									}
									// Success is judged by whether the folder is gone from disk,
									// so a refused unload and a file that could not be removed
									// both end in the retry message.
									if(!f.exists()) {
										p.sendMessage(Main.pr+"You deleted the world '§e"+args[1]+"§7'!");
									}else {
										p.sendMessage(Main.pr+"Can't delete world! Please try again!");
									}
								}else {
									// Same unload-then-delete steps as above, for a player
									// standing in some other world.
									if(world == null || Bukkit.unloadWorld(world, false)) {
										deleteDir(f);
									}
									if(!f.exists()) {
										p.sendMessage(Main.pr+"You deleted the world '§e"+args[1]+"§7'!");
									}else {
										p.sendMessage(Main.pr+"Can't delete world! Please try again!");
									}
								}
							}
						}else {
							p.sendMessage(Main.noperm);
						}
					}else {
						sendHelp(p);
					}
				}else if(args.length==3) {
					if(args[0].equalsIgnoreCase("create")) {
						if(p.hasPermission("wc.createworld")) {
							if(args[2].equalsIgnoreCase("flat")) {
								p.sendMessage(Main.pr+"Create world...");
								p.sendMessage(Main.pr+"The server can lag because you create a world!");
								// createWorld loads an existing world of that name or generates a
								// new one, and it runs on the calling thread, so the server stalls
								// until it returns.
								Bukkit.createWorld(WorldCreator.name(args[1])
										.type(WorldType.FLAT));
								// The player may disconnect during generation, and then the result
								// is printed to the console instead.
								if(p.isOnline()) {
									p.sendMessage(Main.pr+"Succesfully created!");
								}else {
									System.out.println("[WorldCreator] Succesfully created! (World: '"+args[1]+"')!");
								}
							}else if(args[2].equalsIgnoreCase("normal")) {
								p.sendMessage(Main.pr+"Create world...");
								p.sendMessage(Main.pr+"The server can lag because you create a world!");
								Bukkit.createWorld(WorldCreator.name(args[1])
										.type(WorldType.NORMAL));
								if(p.isOnline()) {
									p.sendMessage(Main.pr+"Succesfully created!");
								}else {
									System.out.println("[WorldCreator] Succesfully created! (World: '"+args[1]+"')!");
								}
							}else if(args[2].equalsIgnoreCase("big")) {
								p.sendMessage(Main.pr+"Create world...");
								p.sendMessage(Main.pr+"The server can lag because you create a world!");
								// The "big" type maps to the large-biomes generator.
								Bukkit.createWorld(WorldCreator.name(args[1])
										.type(WorldType.LARGE_BIOMES));
								if(p.isOnline()) {
									p.sendMessage(Main.pr+"Succesfully created!");
								}else {
									System.out.println("[WorldCreator] Succesfully created! (World: '"+args[1]+"')!");
								}
							}else if(args[2].equalsIgnoreCase("amplified")) {
								p.sendMessage(Main.pr+"Create world...");
								p.sendMessage(Main.pr+"The server can lag because you create a world!");
								Bukkit.createWorld(WorldCreator.name(args[1])
										.type(WorldType.AMPLIFIED));
								if(p.isOnline()) {
									p.sendMessage(Main.pr+"Succesfully created!");
								}else {
									System.out.println("[WorldCreator] Succesfully created! (World: '"+args[1]+"')!");
								}
							}else if(args[2].equalsIgnoreCase("version_1_1")) {
								p.sendMessage(Main.pr+"Create world...");
								p.sendMessage(Main.pr+"The server can lag because you create a world!");
								Bukkit.createWorld(WorldCreator.name(args[1])
										.type(WorldType.VERSION_1_1));
								if(p.isOnline()) {
									p.sendMessage(Main.pr+"Succesfully created!");
								}else {
									System.out.println("[WorldCreator] Succesfully created! (World: '"+args[1]+"')!");
								}
							}else {
								sendHelp(p);
							}
						}else {
							p.sendMessage(Main.noperm);
						}
					}else {
						sendHelp(p);
					}
				}
			}else {
				p.sendMessage(Main.noperm);
			}
		}
		// Always returns true, so Bukkit never prints the command's usage text.
		return true;
	}
	
	/**
	 * Printed for no arguments and for any unknown subcommand or world type.
	 */
	public void sendHelp(Player p) {
		p.sendMessage("§6]§e-------------------------------------§6[");
		p.sendMessage("§8> §7/wc create <worldname> <flat|normal|big|amplified|version_1_1>");
		p.sendMessage("§8> §7/wc delete <worldname>");
		p.sendMessage("§8> §7/wc tp <worldname>");
		p.sendMessage("§8> §7/wc list");
		p.sendMessage("§6]§e--------------------------------------§6[");
	}
	
	/**
	 * Compares canonical paths, so "..", "." and symbolic links are resolved before the check. For
	 * example, "../other" resolves outside the working directory and returns false. "." resolves
	 * to the directory itself and is rejected by the equals test. A path that cannot be resolved
	 * also counts as outside.
	 */
	private boolean isInsideBase(File file) {
		try {
			File base = new File("").getCanonicalFile();
			File target = file.getCanonicalFile();
			return !target.equals(base) && target.toPath().startsWith(base.toPath());
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Removes children depth-first, so each directory is already empty when its own delete runs.
	 * listFiles returns null for a plain file or an unreadable folder, and then nothing is
	 * deleted. The results of individual deletes are ignored, and callers check existence
	 * afterwards.
	 */
	public void deleteDir(File file){
		File[] content = file.listFiles();
		if(content != null) {
			for(int i=0; i<content.length; i++)
				if(content[i].isDirectory()) {
					deleteDir(content[i]);
				}else {
					content[i].delete();
				}
			file.delete();
		}
	}

}
