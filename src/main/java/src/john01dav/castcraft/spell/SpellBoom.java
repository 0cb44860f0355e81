/*
 * Creates a power-15 explosion at the block the caster looks at, up to 200 blocks away, for 4
 * fuel.
 */
package src.john01dav.castcraft.spell;

import org.bukkit.entity.Player;

import src.john01dav.castcraft.Spell;

public class SpellBoom extends Spell
{
	public int GetFuelCost()
	{
		return 4;
	}
	public void onCast(Player player)
	{
		player.getWorld().createExplosion(player.getTargetBlock(null, 200).getLocation(), 15);
	}
	public String getName()
	{
		return "Boom";
	}
}
