/*
 * Reads and raises per-player counters in the StatsETB table, keyed by a UUID string, through the
 * shared MySQL connection. The get methods check the row with inList, then select it again and
 * read one column. An unknown UUID gets a new row with all counters at 0. Each add method clamps a
 * negative step to 0, reads the current value through its getter and writes back the sum.
 */
package me.LanlaVio.EscapeTheBeast.MySQL;

import java.sql.ResultSet;
import java.sql.SQLException;

public class SQLStats {

	public static boolean inList(String uuid) {

		//Check if the Player is in the List

		ResultSet rs = MySQL.getResult("SELECT * FROM StatsETB WHERE UUID='"+uuid+"'");

		try {
			// A true result means at least one row matches the UUID. Without a connection there is
			// no result and no row.
			if(rs != null && rs.next()) {
				return true;
			}
			return false;
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return false;
	}

	public static void addPlayer(String uuid) {

		//Add the Player in the list

		MySQL.update("INSERT INTO StatsETB (UUID, Kills, Deaths, Win, Loos) VALUES ('"+uuid+"', '0', '0', '0', '0')");

	}

	//KD

	public static Integer getKills(String uuid) {

		// For an unknown UUID this inserts a zero row and returns 0.
		if(inList(uuid)) {
			ResultSet rs = MySQL.getResult("SELECT * FROM StatsETB WHERE UUID='"+uuid+"'");
			try {
				if(rs.next()) {
					return rs.getInt("Kills");
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}else {
			addPlayer(uuid);
			return 0;
		}
		// Reached when the second query returns no row or reading it throws.
		return null;
	}

	public static Integer getWins(String uuid) {

		if(inList(uuid)) {
			ResultSet rs = MySQL.getResult("SELECT * FROM StatsETB WHERE UUID='"+uuid+"'");
			try {
				if(rs.next()) {
					return rs.getInt("Win");
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}else {
			addPlayer(uuid);
			return 0;
		}
		return null;
	}

	public static Integer getLoos(String uuid) {

		if(inList(uuid)) {
			ResultSet rs = MySQL.getResult("SELECT * FROM StatsETB WHERE UUID='"+uuid+"'");
			try {
				if(rs.next()) {
					return rs.getInt("Loos");
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}else {
			addPlayer(uuid);
			return 0;
		}
		return null;
	}

	public static void addWins(String uuid, int win) {

		// Clamping means these methods can only keep or raise a counter, never lower it.
		if(win < 0) {
			win = 0;
		}

		// Example: with a stored Win of 4 and win 1, amount is 5, which the UPDATE stores. For an
		// unknown UUID, getWins first inserts a zero row, so inList is then true and the increment
		// itself is stored. The else branch runs only if that row is still missing.
		int amount = win + getWins(uuid);

		if(inList(uuid)) {
			MySQL.update("UPDATE StatsETB SET Win='"+amount+"' WHERE UUID='"+uuid+"'");
		}else {
			addPlayer(uuid);
		}

	}

	public static void addLoos(String uuid, int loos) {

		if(loos < 0) {
			loos = 0;
		}

		int amount = loos + getLoos(uuid);

		if(inList(uuid)) {
			MySQL.update("UPDATE StatsETB SET Loos='"+amount+"' WHERE UUID='"+uuid+"'");
		}else {
			addPlayer(uuid);
		}

	}

	public static Integer getDeaths(String uuid) {

		if(inList(uuid)) {
			ResultSet rs = MySQL.getResult("SELECT * FROM StatsETB WHERE UUID='"+uuid+"'");
			try {
				if(rs.next()) {
					return rs.getInt("Deaths");
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}else {
			addPlayer(uuid);
			return 0;
		}
		return null;
	}

	public static void addKills(String uuid, int kills) {

		if(kills < 0) {
			kills = 0;
		}

		int amount = kills + getKills(uuid);

		if(inList(uuid)) {
			MySQL.update("UPDATE StatsETB SET Kills='"+amount+"' WHERE UUID='"+uuid+"'");
		}else {
			addPlayer(uuid);
		}

	}

	public static void addDeaths(String uuid, int deaths) {

		if(deaths < 0) {
			deaths = 0;
		}

		int amount = getDeaths(uuid) + deaths;

		if(inList(uuid)) {
			MySQL.update("UPDATE StatsETB SET Deaths='"+amount+"' WHERE UUID='"+uuid+"'");
		}else {
			addPlayer(uuid);
		}

	}
}
