package src.john01dav.castcraft.spell;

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
		player.teleport(player.getTargetBlock(null, 200).getLocation());
		player.getWorld().playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 100, 100);
	}
	public String getName()
	{
		return "blink";
	}
}
