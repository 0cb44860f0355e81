// Stand-in for the Bukkit API.
// "fuel.alice" is the key alice in the map fuel.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	protected Map<String, Object> root = new LinkedHashMap<String, Object>();

	private Object get(String path)
	{
		Object node = root;
		for(String key : path.split("\\."))
		{
			node = node instanceof Map ? ((Map<?, ?>)node).get(key) : null;
		}
		return node;
	}

	public boolean contains(String path)
	{
		return get(path) != null;
	}

	public int getInt(String path)
	{
		Object value = get(path);
		return value instanceof Number ? ((Number)value).intValue() : 0;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value)
	{
		Map<String, Object> node = root;
		String[] keys = path.split("\\.");
		for(int x = 0; x < keys.length - 1; x++)
		{
			node = (Map<String, Object>)node.computeIfAbsent(keys[x], key -> new LinkedHashMap<String, Object>());
		}
		node.put(keys[keys.length - 1], value);
	}

	public void save(String file) throws IOException
	{
		File saved = new File(file).getAbsoluteFile();
		saved.getParentFile().mkdirs();
		// Writes nested maps in SnakeYAML's flow style, as {alice: 16}; Bukkit's YamlConfiguration
		// writes block style.
		Files.write(saved.toPath(), new Yaml().dump(root).getBytes(StandardCharsets.UTF_8));
	}
}
