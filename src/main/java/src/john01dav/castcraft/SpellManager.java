/*
 * Holds spells in fixed slots, each player's selected spell, and each player's fuel from fuel.yml.
 * executeSpell checks fuel, deducts the cost, then runs the spell. Fuel changes live in the loaded
 * configuration and reach disk only when the repeating task writes the file.
 */
package src.john01dav.castcraft;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import src.john01dav.castcraft.spell.SpellBlink;
import src.john01dav.castcraft.spell.SpellBoom;
import src.john01dav.castcraft.spell.SpellCharge;

public class SpellManager
{
	//We have 256 possibly spells, any attempt to register a spell outside of this range fails
	private Spell[] spellArray = new Spell[256];
	/**
	 * Keyed by the Player object and kept only in memory, so selections are not written to
	 * fuel.yml.
	 */
	private HashMap<Player, Integer> currentSpell = new HashMap<Player, Integer>();
	private FileConfiguration config;
	
	public void onEnable()
	{
		config = YamlConfiguration.loadConfiguration(new File(CastCraft.instance.getDataFolder() + File.separator + "fuel.yml"));
		// Writes the configuration back to fuel.yml at once and then every 600 ticks, 30 seconds
		// at the normal 20 ticks per second.
		new BukkitRunnable()
		{
			public void run()
			{
				try {
					config.save(CastCraft.instance.getDataFolder() + File.separator + "fuel.yml");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.runTaskTimer(CastCraft.instance, 0, 600L);
		//Registers Default Spells
		registerSpell(new SpellBoom(), 0);
		registerSpell(new SpellCharge(), 1);
		registerSpell(new SpellBlink(), 2);
	}
	
	/**
	 * Checks the id range before the slot, so an out-of-range id never indexes the array; a taken
	 * slot keeps its first spell and the newcomer is refused.
	 */
	public Boolean registerSpell(Spell spell, int spellId)
	{
		//Errors if spell ID invalid.
		if(spellId >= spellArray.length)
		{
			CastCraft.instance.getLogger().severe("A plugin has attempted to register the spell " + spell.getName() + " in slot " + spellId + " and no spells with an id greater then 255 can exist");
			return false;
		}
		if(spellId < 0)
		{
			CastCraft.instance.getLogger().severe("A plugin has attempted to register the spell " + spell.getName() + " in slot " + spellId + " and no spells with an id less then 0 can exist");
			return false;
		}
		//If we did not hit the if statements, we attempt to set the spell at that spot
		//If that spell is taken, we error
		if(spellArray[spellId] != null)
		{
			CastCraft.instance.getLogger().severe("A plugin has attempted to register the spell " + spell.getName() + " in place of " + spellArray[spellId].getName() + " in slot " + spellId);
			return false;
		}
		//If none of the above errors occurred, we can set the spell.
		spellArray[spellId] = spell;
		CastCraft.instance.getLogger().info("Spell " + spell.getName() + " has been registered in slot " + spellId);
		return true;
	}
	
	public Spell getSpell(int spellId)
	{
		// Ids outside 0 to 255 throw ArrayIndexOutOfBoundsException; the ids passed here by this
		// code come from getSpellIdFromName.
		return spellArray[spellId];
	}
	public int getSpellIdFromName(String spellName)
	{
		// Scans slots from 0 upward, so when two spells share a name the lowest id wins.
		for(int x = 0; x < spellArray.length; x++)
		{
			if((getSpell(x) != null) && (getSpell(x).getName().equalsIgnoreCase(spellName)))
			{
				return x;
			}
		}
		return -1;
	}
	
	public int getPlayerFuelLevel(Player player)
	{
		if(config.contains("fuel." + player.getName()))
		{
			return config.getInt("fuel." + player.getName());
		} else {
			return 0;
		}
	}
	public void setFuelLevel(Player player, int level)
	{
		config.set("fuel." + player.getName(), level);
	}
	public Boolean executeSpell(Player player, int spellId)
	{
		Spell spell = getSpell(spellId);
		if(spell == null)
		{
			return false;
		}
		// A player without a stored entry counts as having 0 fuel, so any spell with a positive
		// cost is refused.
		if(getPlayerFuelLevel(player) < spell.GetFuelCost())
		{
			player.sendMessage(ChatColor.GREEN + "[CastCraft] " + ChatColor.RED + "Not enough fuel!");
			return false;
		}
		// The cost is taken before the effect runs: 10 fuel casting Boom at 4 leaves 6.
		setFuelLevel(player, getPlayerFuelLevel(player) - spell.GetFuelCost());
		player.sendMessage(ChatColor.GREEN + "[CastCraft] " + "Casted the " + spell.getName() + " spell!");
		spell.onCast(player);
		return true;
	}
	public void setPlayerCurrentSpell(Player player, int spellid)
	{
		currentSpell.put(player, spellid);
	}
	public int getPlayerCurrentSpell(Player player)
	{
		if(currentSpell.containsKey(player))
		{
			return currentSpell.get(player);
		}
		return -1;
	}
}
