package me.LanlaVio.EscapeTheBeast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/** Acts as the host: starts the stand-in server in a folder of its own with the plugin, as the console does. */
abstract class ServerHost {
	static final String SPAWNS = "Lobby: {Welt: world, X: 5.5, Y: 4, Z: 5.5}\nSpawn: {Welt: world, X: 20.5, Y: 4, Z: 0.5}\n"
			+ "Gegnerspawn: {Welt: world, X: -20.5, Y: 4, Z: 0.5}\nSpectater: {Welt: world, X: 0.5, Y: 30, Z: 0.5}\n";
	static final String MYSQL = "MySQL: true\nhost: localhost\ndatabase: test\nusername: root\npassword: ''\n";
	/** The countdown's runs: the Beast is drawn in the 81st second, the game starts 40 seconds later. */
	static final int UNTIL_DRAW = 81 * 20, UNTIL_START = 40 * 20;

	@TempDir
	File dir;
	Server server;
	JavaPlugin plugin;

	/** Starts with this config.yml, or with none when it is null. */
	Server start(String config) throws Exception {
		Path f = dir.toPath().resolve("plugins/EscapeTheBeast/config.yml");
		Files.createDirectories(f.getParent());
		if (config != null) Files.writeString(f, config);
		server = new Server(dir, System.out);
		plugin = server.enable();
		return server;
	}

	@AfterEach
	void stop() {
		server.disable();
	}

	/** Joins an op, so that the /etb commands are allowed. */
	Player op(String name) {
		Player p = server.join(name);
		p.setOp(true);
		return p;
	}

	/** With the saved lobby and spawns, "Beast" asks to be the Beast and the survivors join; the countdown runs to the draw. */
	Player[] lobby(String config, String... survivors) throws Exception {
		start(SPAWNS + config);
		Player[] players = new Player[survivors.length + 1];
		players[0] = server.join("Beast");
		for (int i = 0; i < survivors.length; i++) players[i + 1] = server.join(survivors[i]);
		server.use(players[0], 0, Action.RIGHT_CLICK_AIR);
		server.passTicks(UNTIL_DRAW);
		return players;
	}

	/** Opens the class menu with the name tag and clicks these slots one after another. */
	void pick(Player p, int... slots) {
		server.use(p, 1, Action.RIGHT_CLICK_AIR);
		for (int slot : slots) server.click(p, slot);
	}

	static boolean got(Player p, String text) {
		return p.getMessages().stream().anyMatch(m -> m.contains(text));
	}

	static Connection db() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://localhost:3306/test", "root", "");
	}

	static String uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
	}

	/** Gives the player a row with these kills and deaths and no games, or no row when kills is negative. */
	static void row(String name, int kills, int deaths) throws SQLException {
		try (Connection c = db(); PreparedStatement d = c.prepareStatement("DELETE FROM StatsETB WHERE UUID=?");
				PreparedStatement i = c.prepareStatement("INSERT INTO StatsETB VALUES (?, ?, ?, 0, 0)")) {
			d.setString(1, uuid(name));
			d.executeUpdate();
			i.setString(1, uuid(name));
			i.setInt(2, kills);
			i.setInt(3, deaths);
			if (kills >= 0) i.executeUpdate();
		}
	}

	/** Kills, Deaths, Win or Loos of the player's row. */
	static int stat(String name, String column) throws SQLException {
		try (Connection c = db(); PreparedStatement s = c.prepareStatement("SELECT " + column + " FROM StatsETB WHERE UUID=?")) {
			s.setString(1, uuid(name));
			ResultSet rs = s.executeQuery();
			return rs.next() ? rs.getInt(1) : -1;
		}
	}
}
