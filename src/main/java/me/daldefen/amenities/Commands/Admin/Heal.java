package me.daldefen.amenities.Commands.Admin;

import java.util.List;

import me.daldefen.amenities.Amenities;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Sets a player's health to its maximum and their food level to 20.
 */
public class Heal implements CommandExecutor, TabCompleter {
	@Override public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// "Use" is required for any form of the command. Naming someone else also needs "Other".
		if (sender.hasPermission("Amenities.Heal.Use"))
		{
			if (args.length >= 1)
			{
				if (sender.hasPermission("Amenities.Heal.Other"))
				{
					Player Target = Bukkit.getPlayer(args[0]);

					if (Target != null)
					{
						Target.setHealth(Target.getMaxHealth()); Target.setFoodLevel(20);
						sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eHealed &6" + Target.getName()));
					} else
					{
						//        No player online
						sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cno player online with the name &e" + args[0] + "&c."));
					}
				} else
				{
					//      Don't have permission on others.
					sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cyou do not have permission to use this command on other people."));
				}
			} else
			{
				// With no argument, the command heals the sender. The console gets an error instead.
				if (sender instanceof Player)
				{
					Player Plr = (Player) sender;
					Plr.setHealth(Plr.getMaxHealth()); Plr.setFoodLevel(20);
					sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eYou have been &6Healed"));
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
		return true;
	}

	/**
	 * Offers every online player's name for the first argument, as /god does.
	 */
	@Override public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args)
	{
		return new God().onTabComplete(sender, command, alias, args);
	}
}
