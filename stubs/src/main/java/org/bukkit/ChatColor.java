// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor
{
	AQUA, GREEN;
	@Override
	public String toString() { return this == AQUA ? "\u00a7b" : "\u00a7a"; }
}
