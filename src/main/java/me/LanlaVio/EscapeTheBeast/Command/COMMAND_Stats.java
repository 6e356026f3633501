/*
 * Shows the sender's own stats from SQLStats, looked up by the player's UUID string, when /stats
 * has no arguments. With arguments nothing is shown, and it still returns true.
 */
package me.LanlaVio.EscapeTheBeast.Command;

import me.LanlaVio.EscapeTheBeast.MySQL.SQLStats;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_Stats implements CommandExecutor{


	@Override
	public boolean onCommand(CommandSender cs, Command c, String s, String[] args) {
		if (cs instanceof Player){
			Player p = (Player) cs;
			int kills = SQLStats.getKills(p.getUniqueId().toString());
			int deaths = SQLStats.getDeaths(p.getUniqueId().toString());
			int win = SQLStats.getWins(p.getUniqueId().toString());
			int loos = SQLStats.getLoos(p.getUniqueId().toString());
			// The cast avoids integer division, so 7 kills and 2 deaths give 3.5. With 0 deaths
			// the result is Infinity, or NaN for 0/0, and the display below replaces both with 0.
			double KD = (double)kills / deaths;
			String kd = String.valueOf(KD);
			if (args.length==0){
				p.sendMessage("§7 - = §eStats von " + p.getName() + " §7= -");
				p.sendMessage("");
				p.sendMessage(" §eKills: §4" + kills);
				p.sendMessage(" §eDeaths: §4" + deaths);
				p.sendMessage(" §eGewonnene Spiele: §4" + win);
				p.sendMessage(" §eVerlorende Spiele: §4" + loos);
				p.sendMessage(" §eKD: §4" + kd.replace("Infinity", "0").replace("NaN", "0"));
				p.sendMessage("");
				p.sendMessage("§7----------------------------------");
			}
		}
		return true;
	}
}
