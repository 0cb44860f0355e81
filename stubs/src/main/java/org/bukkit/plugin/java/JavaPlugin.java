// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Abstract here; Bukkit's JavaPlugin has empty onEnable and onDisable and an onCommand that
 * returns false.
 */
public abstract class JavaPlugin
{
	private Server server;
	private Logger logger;
	private File dataFolder;

	//Called by the server before onEnable
	public final void init(Server server, final String name, File dataFolder)
	{
		this.server = server;
		this.dataFolder = dataFolder;
		logger = new Logger(name, null)
		{
			public void log(LogRecord record)
			{
				System.out.println("[" + record.getLevel() + "] [" + name + "] " + record.getMessage());
			}
		};
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public Server getServer()
	{
		return server;
	}

	public Logger getLogger()
	{
		return logger;
	}

	public File getDataFolder()
	{
		return dataFolder;
	}
}
