/*
 * Turns diamond pickaxe mining into changed drops for players listed in
 * Superpick.instance.spusers, and lets them toggle that listing by right-clicking. The three break
 * handlers share one chain of checks: the event is not cancelled, the player has superpick.use,
 * the player is listed, and a diamond pickaxe is in hand. Each handler then matches a single block
 * type, so at most one of them acts on a given break. A matching break is cancelled and redone by
 * hand: the block is set to air and a single replacement item is dropped at its location.
 */
package me.sammy.sp;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class SuperpickListener implements Listener {
	@EventHandler
	public void stoneBreak(BlockBreakEvent sbe)
	{
		// Skips breaks that are already cancelled, including any cancelled by another handler in
		// this class.
		if (sbe.isCancelled()) 
		{
			return;
		}
		if (!sbe.getPlayer().hasPermission("superpick.use"))
		{
			return;
		}
		if(!Superpick.instance.spusers.contains(sbe.getPlayer()))
		{
			return;
		}
		if(!sbe.getPlayer().getItemInHand().getType().equals(Material.DIAMOND_PICKAXE))
		{
			return;
		}
		if (!sbe.getBlock().getType().equals(Material.STONE))
		{
			return;
		}
		// Replace the normal break so stone drops itself instead of cobblestone
		sbe.setCancelled(true);
		// Cancelling leaves the block in place, so it is cleared here before one stone item is
		// dropped.
		sbe.getBlock().setType(Material.AIR);
		sbe.getBlock().getWorld().dropItemNaturally(sbe.getBlock().getLocation(), new ItemStack(Material.STONE));
	}
	@EventHandler
	public void ironBreak(BlockBreakEvent sbe)
	{
		if (sbe.isCancelled()) 
		{
			return;
		}
		if (!sbe.getPlayer().hasPermission("superpick.use"))
		{
			return;
		}
		if(!Superpick.instance.spusers.contains(sbe.getPlayer()))
		{
			return;
		}
		if(!sbe.getPlayer().getItemInHand().getType().equals(Material.DIAMOND_PICKAXE))
		{
			return;
		}
		if (!sbe.getBlock().getType().equals(Material.IRON_ORE))
		{
			return;
		}
		// Drop a smelted ingot instead of the ore
		sbe.setCancelled(true);
		sbe.getBlock().setType(Material.AIR);
		// One iron ore block yields exactly one iron ingot.
		sbe.getBlock().getWorld().dropItemNaturally(sbe.getBlock().getLocation(), new ItemStack(Material.IRON_INGOT));
	}
	@EventHandler
	public void goldBreak(BlockBreakEvent sbe)
	{
		if (sbe.isCancelled()) 
		{
			return;
		}
		if (!sbe.getPlayer().hasPermission("superpick.use"))
		{
			return;
		}
		if(!Superpick.instance.spusers.contains(sbe.getPlayer()))
		{
			return;
		}
		if(!sbe.getPlayer().getItemInHand().getType().equals(Material.DIAMOND_PICKAXE))
		{
			return;
		}
		if (!sbe.getBlock().getType().equals(Material.GOLD_ORE))
		{
			return;
		}
		// Drop a smelted ingot instead of the ore
		sbe.setCancelled(true);
		sbe.getBlock().setType(Material.AIR);
		sbe.getBlock().getWorld().dropItemNaturally(sbe.getBlock().getLocation(), new ItemStack(Material.GOLD_INGOT));
	}
	@EventHandler
	public void playerInteract(PlayerInteractEvent pie)
	{
		if (pie.isCancelled())
		{
			return;
		}
		if (!pie.getPlayer().hasPermission("superpick.use"))
		{
			return;
		}
		// Only right-clicks on a block count; clicks on air and left-clicks are ignored.
		if (!pie.getAction().equals(Action.RIGHT_CLICK_BLOCK))
		{
			return;
		}
		if (!pie.getPlayer().getItemInHand().getType().equals(Material.DIAMOND_PICKAXE))
		{
			return;
		}
		// Right-clicking a block with a diamond pickaxe toggles Superpick
		Player player = pie.getPlayer();
		// Flips membership the same way toggleUser does but reports the new state, so two clicks
		// in a row restore the original state.
		if (Superpick.instance.spusers.contains(player))
		{
			Superpick.instance.spusers.remove(player);
			player.sendMessage(ChatColor.AQUA + "[Superpick]"+ ChatColor.GREEN + "Superpick has been toggled off!");
		}else{
			Superpick.instance.spusers.add(player);
			player.sendMessage(ChatColor.AQUA + "[Superpick]" + ChatColor.GREEN + "Superpick has been toggled on!");
		}
	}
}
