// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block
{
	private Material type;
	public Block(Material type) { this.type = type; }
	/**
	 * Gives a new World on each call, not the block's own world.
	 */
	public World getWorld() { return new World(); }
	public Location getLocation() { return new Location(); }
	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
}
