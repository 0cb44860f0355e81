/*
 * Teleports the caster on top of the block they look at, up to 200 blocks away, for 32 fuel.
 */
package src.john01dav.castcraft.spell;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

import src.john01dav.castcraft.Spell;

public class SpellBlink extends Spell
{
	public int GetFuelCost()
	{
		return 32;
	}
	public void onCast(Player player)
	{
		Location target = player.getTargetBlock(null, 200).getLocation();
		// Adds 0.5 on x and z to land at the block's centre and 1 on y to stand on top, keeping
		// the current facing.
		player.teleport(new Location(target.getWorld(), target.getX() + 0.5, target.getY() + 1, target.getZ() + 0.5, player.getLocation().getYaw(), player.getLocation().getPitch()));
		player.getWorld().playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 100, 100);
	}
	public String getName()
	{
		return "blink";
	}
}
