/*
 * Gives one player a fresh sidebar scoreboard showing the lobby countdown from EVENT_Join and the
 * number of online players, built again on every call.
 */
package me.LanlaVio.EscapeTheBeast.Settings;

import me.LanlaVio.EscapeTheBeast.Listner.EVENT_Join;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class LobbyScoreboard {

	//LobbyScoreboard Main System

	public static void update(Player p) {
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		// Each call uses a new board, so registering the same objective name again does not clash.
		Objective obj = board.registerNewObjective("aaa", "dummy");
		obj.setDisplayName("§6EscapeTheBeast");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);

		//Countdown
		Score countdown = obj.getScore(Bukkit.getOfflinePlayer("§cCountdown: §b"+EVENT_Join.countdown));

		//Spieler
		Score players = obj.getScore(Bukkit.getOfflinePlayer("§cSpieler: §b"+ Bukkit.getServer().getOnlinePlayers().size()));

		Score line = obj.getScore(Bukkit.getOfflinePlayer("§7================"));

		// Higher scores are listed higher, so the sidebar reads line, players, countdown from the
		// top.
		countdown.setScore(0);
		players.setScore(1);
		line.setScore(2);

		p.setScoreboard(board);
	}

}
