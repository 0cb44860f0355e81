// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory
{
	private ItemStack hand = new ItemStack(Material.AIR, 0);

	public ItemStack getItemInHand()
	{
		return hand;
	}

	public void setItemInHand(ItemStack stack)
	{
		hand = stack;
	}

	public void remove(ItemStack stack)
	{
		if(hand == stack)
		{
			hand = new ItemStack(Material.AIR, 0);
		}
	}
}
