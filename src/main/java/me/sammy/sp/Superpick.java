/*
 * Bukkit plugin that keeps the shared list of players who have Superpick on, and handles the
 * superpick command, which flips a player into or out of that list. onEnable stores the running
 * instance in a static field and registers the listener. The listener reads the same list through
 * that field, so the list can only be reached once onEnable has run.
 */
package me.sammy.sp;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Superpick extends JavaPlugin {
	/**
	 * Set in onEnable and null before it; the listener reaches spusers through this field.
	 */
	public static Superpick instance;
	public static final Logger log = Logger.getLogger("Minecraft");
	/**
	 * Players with Superpick on; toggleUser only adds a player who is absent, so each player
	 * appears at most once.
	 */
	public ArrayList<Player> spusers = new ArrayList();
	
	@Override
	public void onEnable()
	{
		this.instance = this;
		log("Superpick has been enabled!", Level.INFO);
		this.getServer().getPluginManager().registerEvents(new SuperpickListener(), this);
		getServer().getPluginCommand("superpick");
	}
	@Override
	public void onDisable()
	{
		log("Superpick has been disabled!", Level.INFO);
	}
	public void log(String s, Level l)
	{
		this.log.log(l, "[SP]" + s);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning false tells Bukkit the command was not handled here.
		if (!cmd.getName().equalsIgnoreCase("superpick")) {
			return false;
		}
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (!player.hasPermission("superpick.use"))
			{
				player.sendMessage(ChatColor.AQUA + "[SuperPick]" + ChatColor.GREEN + "You don't have permission to toggle Superpick!");
				return true;
			}
			// With arguments, the first one names the target and the rest are ignored; for
			// example, /superpick Alex toggles Alex rather than the sender.
			if (args.length >= 1)
			{
				String s = args[0];
				Player target = getServer().getPlayer(s);
				if (target == null) {
					player.sendMessage(ChatColor.AQUA + "[SuperPick]" + ChatColor.GREEN + "That player is not online!");
				}else{
					toggleUser(target);
					player.sendMessage(ChatColor.AQUA + "[SuperPick]" + ChatColor.GREEN + "Superpick has been toggled on for" + s);
					target.sendMessage(ChatColor.AQUA + "[SuperPick]" + ChatColor.GREEN + "Your Superpick has been toggled on!");
				}
			}else{
				toggleUser(player);
				player.sendMessage(ChatColor.AQUA + "[SuperPick]" + ChatColor.GREEN + "Superpick has been toggled!");
			}
		}else{
			sender.sendMessage("You need to be a player to rin this command!");
		}
		return true;
	}
	private void toggleUser(Player p)
	{
		if (spusers.contains(p))
		{
			spusers.remove(p);
		}else{
			spusers.add(p);
		}
		
	}
}
