// Stand-in for a Bukkit server: loads a plugin and plays typed lines as players' actions.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private Map<String, Object> commands;
	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Gives a fresh Command for any name in plugin.yml, where Bukkit returns registered
	 * PluginCommands.
	 */
	public Command getPluginCommand(String name) { return commands.containsKey(name) ? new Command(name) : null; }
	public Player getPlayer(String name) { return players.get(name); }

	/**
	 * Not in Bukkit: loads the plugin from folder args[0], replays each input line as join, hold,
	 * break, click or /command, then disables it at end of input.
	 */
	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		ClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		server.commands = (Map<String, Object>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.server = server;
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
		{
			String[] words = line.split(" ");
			Player player = server.players.get(words[0]);
			String rest = words.length > 2 ? words[2] : null;
			Command command = server.getPluginCommand(words[1].substring(1));
			if (words[1].equals("join")) {
				server.players.put(words[0], new Player(words[0], rest));
			}else if (words[1].equals("hold")) {
				player.setItemInHand(new ItemStack(Material.valueOf(rest)));
			}else if (words[1].equals("break")) {
				server.pluginManager.callEvent(new BlockBreakEvent(new Block(Material.valueOf(rest)), player));
			}else if (words[1].equals("click")) {
				server.pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(rest)));
			}else if (command != null) {
				CommandSender sender = words[0].equals("console") ? message -> System.out.println("[to console] " + message) : player;
				plugin.onCommand(sender, command, command.getName(), Arrays.copyOfRange(words, 2, words.length));
			}
		}
		plugin.onDisable();
	}
}
