// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
	//A missing or empty file loads as an empty configuration
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		// Read errors go unlogged here, unlike Bukkit.
		try
		{
			Map<String, Object> loaded = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
			if(loaded != null)
			{
				config.root = loaded;
			}
		} catch (IOException e) {
		}
		return config;
	}
}
