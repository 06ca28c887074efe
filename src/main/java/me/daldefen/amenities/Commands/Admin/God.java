/*
 * Toggles immunity to damage per player. The command adds or removes a UUID in the static
 * GodPlayers list, and the damage handler cancels every EntityDamageEvent whose entity is a player
 * in that list. Since the list is static, the separately registered executor, tab completer and
 * listener instances all share it.
 */
package me.daldefen.amenities.Commands.Admin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.daldefen.amenities.Amenities;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class God implements CommandExecutor, Listener, TabCompleter {
	//      Vars
	public static List<UUID> GodPlayers = new ArrayList<>();
	//      Methods
	@EventHandler public void OnDamage(EntityDamageEvent e) {
		// Only players are checked; damage to any other entity is left alone by this handler.
		if (e.getEntity() instanceof Player)
		{
			Player Plr = (Player) e.getEntity();
			if (GodPlayers.contains(Plr.getUniqueId())) {e.setCancelled(true);}
		}
	}

	//      Overrides
	@Override public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Amenities.God.Use is needed for any use; targeting another player needs
		// Amenities.God.Other as well.
		if (sender.hasPermission("Amenities.God.Use"))
		{
			// Only args[0] is read; further arguments are ignored.
			if (args.length >= 1)
			{
				if (sender.hasPermission("Amenities.God.Other"))
				{
					//        Player name given
					Player Target = Bukkit.getPlayer(args[0]);

					// getPlayer looks up online players by name and gives null when none matches.
					if (Target != null)
					{
						//        Already a god
						if (GodPlayers.contains(Target.getUniqueId()))
						{
							sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eGod mode &6Disabled&e for " + args[0]));
							GodPlayers.remove(Target.getUniqueId());
						}
						//         not already a god
						else
						{
							sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eGod mode &6Enabled&e for &6" + args[0]));
							GodPlayers.add(Target.getUniqueId());
						}
					} else
					{
						//        No player online
						sender.sendMessage( Amenities.Prefix + Amenities.Color( " &cno player online with the name &e" + args[0] + "&c." ) );
					}
				} else
				{
					//      Don't have permission on others.
					sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cyou do not have permission to use this command on other people."));
				}
			} else
			{
				//      No target set
				if (sender instanceof Player)
				{
					// With no argument the sender toggles themself, which only a player can do;
					// the console gets an error instead.
					Player Plr = (Player) sender;
					//        Already a god
					if (GodPlayers.contains(Plr.getUniqueId()))
					{
						sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eGod mode &6Disabled"));
						GodPlayers.remove(Plr.getUniqueId());
					}
					//         not already a god
					else
					{
						sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eGod mode &6Enabled"));
						GodPlayers.add(Plr.getUniqueId());
					}
				} else
				{
					//      not a player
					sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cThis command can only be executed by players."));
				}
			}
		} else
		{
			//      No permission
			sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cyou do not have permission to use this command."));
		}
		// Returning true in every branch keeps Bukkit from printing the command's usage text.
		return true;
	}

	@Override public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args)
	{
		// Suggests every online player's name for the first argument, so two players online give
		// two suggestions; later arguments get an empty list.
		if (args.length == 1) {
			List<String> PlayerNames = new ArrayList<>();
			Player[] players = new Player[Bukkit.getServer().getOnlinePlayers().size()];
			Bukkit.getServer().getOnlinePlayers().toArray(players);
			for (int i = 0; i < players.length; i++) {PlayerNames.add(players[i].getName());}
			return PlayerNames;
		}
		return new ArrayList<>();
	}
}
