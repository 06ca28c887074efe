/*
 * Handles the /Amenities command: with no arguments it prints the version and a hint, and the
 * first argument picks help, version or reload, compared ignoring case.
 */
package me.daldefen.amenities.Commands;

import java.util.ArrayList;
import java.util.List;

import me.daldefen.amenities.Amenities;
import me.daldefen.amenities.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class AmenitiesCmd implements CommandExecutor, TabCompleter
{
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// A first argument other than help, version or reload gets no reply.
		if (args.length > 0)
		{
			if (args[0].equalsIgnoreCase("help"))
			{
				sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eCommands:"));
				sender.sendMessage(Amenities.Color("&e1: &6Help &8: &7Shows This Message"));
				sender.sendMessage(Amenities.Color("&e2: &6Version &8: &7Shows The Plugin Version"));
				sender.sendMessage(Amenities.Color("&e3: &6Reload &8: &7Reloads The Plugin Config"));
			}
			else if (args[0].equalsIgnoreCase("version")) { sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eVersion: &6" + Amenities.GetInstance().getDescription().getVersion()));}
			else if (args[0].equalsIgnoreCase("reload"))
			{
				// Both configurations are reloaded from disk before LoadConfig, which copies from
				// them into the static fields; the other order would copy the old values.
				Data.Reload();
				Amenities.GetInstance().reloadConfig();
				Amenities.GetInstance().LoadConfig();
				sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eReloading Plugin Config"));
			}
		} else
		{
			sender.sendMessage(Amenities.Color("&eAmenities &6V" + Amenities.GetInstance().getDescription().getVersion()));
			sender.sendMessage(Amenities.Color("&eUse &6\"Help\"&e To View Commands"));
			sender.sendMessage(Amenities.Color("&eSite: &6plugin-site.example/Amenities"));
		}
		return true;
	}

	@Override public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args)
	{
		List<String> Options = new ArrayList<String>();
		// Capitalised suggestions still match, since onCommand compares with equalsIgnoreCase;
		// nothing is offered past the first argument.
		if (args.length == 1) { Options.add("Help"); Options.add("Version"); Options.add("Reload"); }

		return Options;
	}
}
