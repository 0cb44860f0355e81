/*
 * Handles the castcraft command for players: the first argument picks consume, fuel or spell, each
 * behind its own permission, and anything else prints help. Consume turns the held stack into fuel
 * using FuelManager's per-item values and stores the total through SpellManager; spell looks up an
 * id by name and records it as the player's selected spell.
 */
package src.john01dav.castcraft;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager
{
    public void onEnable()
    {
       
    }
    public Boolean onCommand(CommandSender sender, Command cmd, String realCommand, String[] args)
    {
        // Console and other non-player senders are turned away, since every subcommand needs a
        // held item or a per-player record.
        if(!(sender instanceof Player))
        {
            sender.sendMessage("The console cannot use CastCraft");
            return true;
        }
        Player player = (Player)sender;
        if(args.length > 0)
        {
            // Subcommand names match ignoring case; permission failures still return true, so no
            // Bukkit usage message follows.
            if(args[0].equalsIgnoreCase("consume"))
            {
                if(!player.hasPermission("castcraft.consume"))
                {
                    player.sendMessage(ChatColor.GREEN + "[CastCraft] " + ChatColor.RED + "You do not have permission to perform this command.");
                    return true;
                }
                return commandConsume(player, cmd, args);
            }
            else if(args[0].equalsIgnoreCase("fuel"))
            {
                if(!player.hasPermission("castcraft.fuel"))
                {
                    player.sendMessage(ChatColor.GREEN + "[CastCraft] " + ChatColor.RED + "You do not have permission to perform this command.");
                    return true;
                }
                return commandFuel(player, cmd, args);
            }
            else if(args[0].equalsIgnoreCase("spell"))
            {
                if(!player.hasPermission("castcraft.spell"))
                {
                    player.sendMessage(ChatColor.GREEN + "[CastCraft] " + ChatColor.RED + "You do not have permission to perform this command.");
                    return true;
                }
                return commandSpell(player, cmd, args);
            }
        }
        //If the plugin did not find a command, we output =help to the player here.
        player.sendMessage(ChatColor.GREEN + "[CastCraft] CastCraft Command Help");
        player.sendMessage(ChatColor.GREEN + "[CastCraft] /castcraft consume: Consumes the item currently held in trade for casting fuel");
        player.sendMessage(ChatColor.GREEN + "[CastCraft] /castcraft fuel: Displays your current fuel level");
        player.sendMessage(ChatColor.GREEN + "[CastCraft] /castcraft spell <spell>: Sets your current spell");
        return true;
    }
   
    private boolean commandConsume(Player player, Command cmd, String[] args)
    {
        // Materials missing from the fuel table come back as -1, so they are refused here before
        // anything changes.
        if(CastCraft.instance.getFuelManager().getItemFuelLevel(player.getItemInHand().getType()) < 0)
        {
            player.sendMessage(ChatColor.GREEN + "[CastCraft] " + ChatColor.RED + "That item cannot be used as fuel");
            return true;
        }
        //If we didn't hit the the return true above, we can set fuelLevel
        int fuelLevel = CastCraft.instance.getFuelManager().getItemFuelLevel(player.getItemInHand().getType()) * player.getItemInHand().getAmount();
        // Adds to the stored amount instead of replacing it, e.g. 40 stored plus 160 becomes 200.
        CastCraft.instance.getSpellManager().setFuelLevel(player, CastCraft.instance.getSpellManager().getPlayerFuelLevel(player) + fuelLevel);
        // Clears the hand after crediting, so the full stack is spent in one use.
        player.getInventory().setItemInHand(null);
        player.sendMessage(ChatColor.GREEN + "[CastCraft] You just gained " + fuelLevel + " fuel!");
        return true;
    }
   
    private boolean commandFuel(Player player, Command cmd, String[] args)
    {
        // Shows 0 for a player with no stored entry.
        player.sendMessage(ChatColor.GREEN + "[CastCraft] Your current fuel level is " + CastCraft.instance.getSpellManager().getPlayerFuelLevel(player));
        return true;
    }
   
    private boolean commandSpell(Player player, Command cmd, String[] args)
    {
        if(args.length < 2)
        {
            player.sendMessage(ChatColor.GREEN + "[CastCraft] Usage: /castcraft spell <spellname>");
            return true;
        }
        // Names match case-insensitively against registered spell names, so "boom" finds the spell
        // named "Boom"; -1 means no match.
        int currentSpell = CastCraft.instance.getSpellManager().getSpellIdFromName(args[1]);
        if(currentSpell < 0)
        {
            player.sendMessage(ChatColor.GREEN + "[CastCraft] " + ChatColor.RED + "Invalid Spell");
            return true;
        }
        CastCraft.instance.getSpellManager().setPlayerCurrentSpell(player, currentSpell);
        // Echoes the name as typed, not the registered spelling.
        player.sendMessage(ChatColor.GREEN + "[CastCraft] Current spell set to " + args[1]);
        return true;
    }
}
