// Stand-in for the Bukkit API.
// The world is flat and never changes: effects are only printed.
package org.bukkit;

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
