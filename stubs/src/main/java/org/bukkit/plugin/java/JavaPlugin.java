// Stand-in of the game server: the Bukkit 1.8 API member(s) the plugin calls, backed by the in-memory server in Server.java.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** Set up by the server that is loading it, so that getConfig works from the constructor on. */
public class JavaPlugin implements Plugin {
	private final Server server = Bukkit.getServer();
	private final PluginDescriptionFile description = server.getLoadingDescription();
	private final File dataFolder = new File(server.getWorldContainer(), "plugins/" + description.getName());
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public JavaPlugin() {
		for (String name : description.getCommands().keySet()) commands.put(name.toLowerCase(), new PluginCommand(name));
	}

	public void onEnable() {}
	public void onDisable() {}

	@Override
	public String getName() { return description.getName(); }
	public PluginDescriptionFile getDescription() { return description; }
	public Server getServer() { return server; }
	public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	/** config.yml from the data folder, over the defaults of the plugin's own config.yml. */
	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		try (InputStream in = getResource("config.yml")) {
			if (in != null) config.setDefaults(in);
			File f = new File(dataFolder, "config.yml");
			if (f.exists()) config.load(f);
		} catch (IOException e) {
			server.report("Cannot load config.yml", e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			server.report("Could not save config.yml", e);
		}
	}

	public void saveDefaultConfig() {
		File f = new File(dataFolder, "config.yml");
		if (f.exists()) return;
		try (InputStream in = getResource("config.yml")) {
			dataFolder.mkdirs();
			Files.copy(in, f.toPath());
		} catch (IOException e) {
			server.report("Could not save config.yml", e);
		}
	}
}
