// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file read and written with snakeyaml; paths such as "Lobby.X" go through its sections. */
public class FileConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();

	public void setDefaults(InputStream in) {
		defaults = read(new Yaml().load(in));
	}

	public void load(File file) throws IOException {
		values = read(new Yaml().load(Files.readString(file.toPath(), StandardCharsets.UTF_8)));
	}

	public void save(File file) throws IOException {
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(o).dump(values), StandardCharsets.UTF_8);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> read(Object yaml) {
		// A YAML top level that is not a map, such as a list or a scalar, becomes an empty map
		// here, where Bukkit's YamlConfiguration throws InvalidConfigurationException.
		return yaml instanceof Map ? (Map<String, Object>) yaml : new LinkedHashMap<>();
	}

	private static Object find(Map<String, Object> map, String path) {
		Object v = map;
		for (String key : path.split("\\.")) {
			if (!(v instanceof Map)) return null;
			v = ((Map<?, ?>) v).get(key);
		}
		return v;
	}

	public Object get(String path) {
		Object v = find(values, path);
		return v != null ? v : find(defaults, path);
	}

	public boolean contains(String path) { return get(path) != null; }

	public String getString(String path) {
		Object v = get(path);
		return v == null ? null : v.toString();
	}

	public int getInt(String path) {
		return get(path) instanceof Number n ? n.intValue() : 0;
	}

	public double getDouble(String path) {
		return get(path) instanceof Number n ? n.doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean b && b;
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = values;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(map.get(keys[i]) instanceof Map)) map.put(keys[i], new LinkedHashMap<String, Object>());
			map = read(map.get(keys[i]));
		}
		if (value == null) map.remove(keys[keys.length - 1]);
		else map.put(keys[keys.length - 1], value);
	}
}
