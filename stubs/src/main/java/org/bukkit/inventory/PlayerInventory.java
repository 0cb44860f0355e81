// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory
{
	/**
	 * Only the hand slot; Bukkit's inventory holds all slots.
	 */
	private ItemStack hand;

	public ItemStack getItemInHand()
	{
		return hand != null ? hand : new ItemStack(Material.AIR, 0);
	}

	public void setItemInHand(ItemStack stack)
	{
		hand = stack;
	}
}
