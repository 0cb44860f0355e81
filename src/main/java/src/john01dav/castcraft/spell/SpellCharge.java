/*
 * Strikes lightning at the block the caster looks at, up to 200 blocks away, for 8 fuel.
 */
package src.john01dav.castcraft.spell;

import org.bukkit.entity.Player;

import src.john01dav.castcraft.Spell;

public class SpellCharge extends Spell
{
    public int GetFuelCost()
    {
        return 8;
    }
    public void onCast(Player player)
    {
        player.getWorld().strikeLightning(player.getTargetBlock(null, 200).getLocation());
    }
    public String getName()
    {
        // Selected by this name, not by the class name.
        return "Strike";
    }
}
