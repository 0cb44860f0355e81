// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material
{
	AIR, STONE, COBBLESTONE, COAL, IRON_INGOT, GOLD_INGOT, DIAMOND, BLAZE_ROD
}
