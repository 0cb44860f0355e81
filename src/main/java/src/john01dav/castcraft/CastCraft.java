/*
 * Plugin entry point that builds the spell, command, listener and fuel components on enable and
 * sends every plugin command to the command handler. The static instance is how the other classes
 * reach the fuel and spell managers.
 */
package src.john01dav.castcraft;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CastCraft extends JavaPlugin
{
    public static CastCraft instance;
    private PluginManager pm;
    private SpellManager spellManager;
    private CommandManager commandManager;
    private ListenerClass listenerClass;
    private FuelManager fuelManager;
   
    @Override
    public void onEnable()
    {
        // Assigned first because the managers' setup reads the data folder and logger through this
        // static field.
        instance = this;
        pm = getServer().getPluginManager();
        spellManager = new SpellManager();
        spellManager.onEnable();
        commandManager = new CommandManager();
        commandManager.onEnable();
        listenerClass = new ListenerClass();
        pm.registerEvents(listenerClass, instance);
        fuelManager = new FuelManager();
        fuelManager.onEnable();
        getLogger().info("CastCraft has been enabled!");
    }
   
    @Override
    public void onDisable()
    {
        getLogger().info("CastCraft has been disabled.");
    }
   
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String realCommand, String[] args)
    {
        // Bukkit gets back the handler's result, which is true on every path, so its own usage
        // text never shows.
        return commandManager.onCommand(sender, cmd, realCommand, args);
    }
    public FuelManager getFuelManager()
    {
        return fuelManager;
    }
    public SpellManager getSpellManager()
    {
        return spellManager;
    }
}
