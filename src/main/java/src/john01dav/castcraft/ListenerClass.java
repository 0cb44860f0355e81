/*
 * Casts the player's selected spell when they interact while holding a blaze rod, and announces
 * one particular player's arrival to the whole server on join.
 */
package src.john01dav.castcraft;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class ListenerClass implements Listener
{
	@EventHandler
	public void PlayerRightClickEvent(PlayerInteractEvent e)
	{
		// Fires for any interaction with the rod, not only right clicks; the null check covers
		// interactions with an empty hand.
		if(e.getItem() != null && e.getItem().getType().equals(Material.BLAZE_ROD))
		{
			// -1 means no spell has been selected yet, so nothing happens.
			if(CastCraft.instance.getSpellManager().getPlayerCurrentSpell(e.getPlayer()) >= 0)
			{
				if(!CastCraft.instance.getSpellManager().executeSpell(e.getPlayer(), CastCraft.instance.getSpellManager().getPlayerCurrentSpell(e.getPlayer())))
				{
					e.getPlayer().sendMessage(ChatColor.GREEN + "[CastCraft] " + ChatColor.RED + "Failed to cast spell");
				}
			}
		}
	}
	@EventHandler
	public void PlayerJoinEvent(PlayerJoinEvent e)
	{
		if(e.getPlayer().getName().equals("devuser"))
		{
			CastCraft.instance.getServer().broadcastMessage(ChatColor.GREEN + "[CastCraft] Devuser, The developer of CastCraft has joined!");
		}
	}
}
