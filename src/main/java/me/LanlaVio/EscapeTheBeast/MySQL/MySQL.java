/*
 * Keeps one static JDBC connection to a MySQL server on port 3306, built from the host, database,
 * username and password config values. connect opens it and disConnect closes it. update and
 * getResult run raw SQL strings on it, and createStats creates the StatsETB table that SQLStats
 * uses. Every method that touches the connection first checks isConnect, and otherwise does
 * nothing or returns null.
 */
package me.LanlaVio.EscapeTheBeast.MySQL;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import me.LanlaVio.EscapeTheBeast.ETB;

import org.bukkit.Bukkit;

public class MySQL {

	/**
	 * Read once when the class is initialised, so ETB.getInstance() must already return the plugin
	 * by then, and later config changes are not seen.
	 */
	public static String host = ETB.getInstance().getConfig().getString("host");
	public static String database = ETB.getInstance().getConfig().getString("database");
	public static String username = ETB.getInstance().getConfig().getString("username");
	public static String password = ETB.getInstance().getConfig().getString("password");
	public static Connection con;

	//MySQL Main System

	public static void connect() {
		// On failure the exception is only printed and con keeps its previous value.
		try {
			con=DriverManager.getConnection("jdbc:mysql://"+host+":3306/"+database, username, password);
			Bukkit.getConsoleSender().sendMessage("§7[§4MySQL§7] §2MySQL ist erfolgreich verbunden!");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void disConnect () {
		if(isConnect()) {
			try {
				con.close();
				Bukkit.getConsoleSender().sendMessage("§7[§4MySQL§7] §2MySQL hat die Verbindung erfolgreich getrennt!");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only tests that con has been assigned, not whether the connection is still open.
	 */
	public static boolean isConnect() {
		if(con!=null) {
			return true;
		}else {
			return false;
		}

	}

	//Stats for the player

	public static void createStats() {
		if(isConnect()) {
			try {
				con.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS StatsETB (UUID VARCHAR(100), Kills INT, Deaths INT, Win INT, Loos INT)");
				Bukkit.getConsoleSender().sendMessage("§4Die Tabelle wurde erstellt");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

	}

	public static void update(String qry) {
		if(isConnect()) {
			// The statement is closed again, so none pile up on the one connection.
			try (Statement st = con.createStatement()) {
				st.executeUpdate(qry);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Returns null both when there is no connection and when the query fails.
	 */
	public static ResultSet getResult(String qry) {
		if(isConnect()) {
			try {
				return con.createStatement().executeQuery(qry);
			} catch (SQLException e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;

	}

}
