// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender
{
	private final String name;
	private final String permission;
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	public Player(String name, String permission)
	{
		this.name = name;
		this.permission = permission;
	}
	/**
	 * True only for the one joined permission, where Bukkit resolves many.
	 */
	public boolean hasPermission(String p) { return p.equals(permission); }
	public ItemStack getItemInHand() { return itemInHand; }
	public void setItemInHand(ItemStack item) { itemInHand = item; }
	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
}
