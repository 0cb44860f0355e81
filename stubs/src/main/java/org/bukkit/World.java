// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Methods only print a line; Bukkit's act on the world.
 */
public class World
{
	public void createExplosion(Location location, float power)
	{
		System.out.println("Explosion of power " + power + " at " + location);
	}

	public void strikeLightning(Location location)
	{
		System.out.println("Lightning strikes at " + location);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		System.out.println("Sound " + sound + " plays at " + location);
	}
}
