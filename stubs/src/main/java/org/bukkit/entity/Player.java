// Stand-in for the Bukkit API.
// Joins at (0, 64, 0) facing +x, looking 45 degrees down; operators hold every permission.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender
{
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private boolean op;

	public Player(String name, World world)
	{
		this.name = name;
		location = new Location(world, 0, 64, 0, -90, 45);
	}

	public String getName()
	{
		return name;
	}

	public void setOp(boolean op)
	{
		this.op = op;
	}

	/**
	 * Ignores the name and returns op; Bukkit checks the named permission.
	 */
	public boolean hasPermission(String permission)
	{
		return op;
	}

	public void sendMessage(String message)
	{
		System.out.println("[to " + name + "] " + message);
	}

	public ItemStack getItemInHand()
	{
		return inventory.getItemInHand();
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public Location getLocation()
	{
		return location;
	}

	public void teleport(Location location)
	{
		this.location = location;
		System.out.println(name + " is teleported to " + location + " facing " + location.getYaw() + ", " + location.getPitch());
	}

	//Walks the line of sight from the eyes; blocks below y 64 are stone, the rest air
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance)
	{
		// Ignores transparent; in Bukkit those block ids are seen through.
		double step = Math.sqrt(0.5), distance = 0;
		while(distance < maxDistance && location.getY() + 1.62 - distance * step >= 64)
		{
			distance += 0.05;
		}
		return new Block(new Location(getWorld(), Math.floor(location.getX() + distance * step), Math.floor(location.getY() + 1.62 - distance * step), Math.floor(location.getZ()), 0, 0));
	}
}
