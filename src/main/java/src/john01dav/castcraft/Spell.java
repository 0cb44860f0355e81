/*
 * Contract each spell provides: its fuel cost, its cast effect and its lookup name.
 */
package src.john01dav.castcraft;

import org.bukkit.entity.Player;

public abstract class Spell
{
	public abstract int GetFuelCost();
	public abstract void onCast(Player player);
	public abstract String getName();
}
