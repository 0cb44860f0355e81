// Stand-in for a Bukkit server: loads one plug-in from its plugin.yml, runs typed lines and timers.
// Not Minecraft: see README.md.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A class here that loads one plug-in, runs typed lines and counts ticks; Bukkit's Server is an
 * interface.
 */
public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<Runnable, long[]> timers = new LinkedHashMap<Runnable, long[]>();
	private final World world = new World();
	private final CommandSender console = message -> System.out.println("[to console] " + message);
	private final Map<?, ?> commands;
	private final JavaPlugin plugin;
	private long ticks;
	private boolean stopped;

	//Loads the plug-in in this jar or folder, with its data folder plugins/<name> under root, and enables it
	public Server(File pluginFile, File root) throws Exception
	{
		ClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, getClass().getClassLoader());
		Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		String name = (String)description.get("name");
		commands = (Map<?, ?>)description.get("commands");
		plugin = (JavaPlugin)loader.loadClass((String)description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(root, "plugins" + File.separator + name));
		plugin.onEnable();
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	/**
	 * Returns nothing and sends to everyone, unlike Bukkit's, which returns the receiver count and
	 * sends only to holders of the broadcast permission.
	 */
	public void broadcastMessage(String message)
	{
		for(Player player : players.values())
		{
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public void schedule(Runnable task, long delay, long period)
	{
		timers.put(task, new long[] {ticks + delay, period});
	}

	//Runs the given number of ticks, and the timers due in them
	public void tick(long count)
	{
		for(; count > 0; count--, ticks++)
		{
			for(Map.Entry<Runnable, long[]> timer : timers.entrySet())
			{
				if(timer.getValue()[0] == ticks)
				{
					timer.getValue()[0] += timer.getValue()[1];
					timer.getKey().run();
				}
			}
		}
	}

	//Runs one typed line
	public void run(String line) throws Exception
	{
		String[] words = line.trim().split("\\s+");
		Player player = players.get(words.length > 1 ? words[1] : "");
		switch(words[0])
		{
			case "join":
				player = new Player(words[1], world);
				players.put(words[1], player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
				return;
			case "op":
				player.setOp(true);
				return;
			case "give":
				player.getInventory().setItemInHand(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
				return;
			case "click":
				ItemStack item = player.getItemInHand();
				pluginManager.callEvent(new PlayerInteractEvent(player, item.getType() == Material.AIR ? null : item));
				return;
			case "stop":
				plugin.onDisable();
				stopped = true;
				return;
		}
		CommandSender sender = players.containsKey(words[0]) ? players.get(words[0]) : console;
		int at = sender == console ? 0 : 1;
		String label = words.length > at && words[at].startsWith("/") ? words[at].substring(1) : "";
		if(commands.containsKey(label))
		{
			plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, at + 1, words.length));
		}
		else
		{
			sender.sendMessage("Unknown command");
		}
	}

	//java -jar bukkit-standin.jar <plug-in jar>: 20 ticks a second, with the lines typed on standard input, on this thread
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File(args[0]), new File("."));
		BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(() ->
		{
			Scanner in = new Scanner(System.in);
			while(in.hasNextLine())
			{
				lines.add(in.nextLine());
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while(!server.stopped)
		{
			for(String line; !server.stopped && (line = lines.poll()) != null;)
			{
				try
				{
					server.run(line);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			server.tick(1);
			Thread.sleep(50);
		}
	}
}
