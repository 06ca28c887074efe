package me.daldefen.amenities.Commands.Admin;

import java.util.List;

import me.daldefen.amenities.Amenities;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Opens the named player's inventory to the sender. EnderSee does the same with the ender chest.
 */
public class InvSee implements CommandExecutor, TabCompleter {
	protected String Permission = "Amenities.InvSee.Use", InventoryName = "inventory";

	protected Inventory Of(Player Target) { return Target.getInventory(); }

	@Override public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission(Permission))
		{
			if (sender instanceof Player)
			{
				if (args.length >= 1)
				{
					Player Target = Bukkit.getPlayer(args[0]);

					if (Target != null)
					{
						((Player) sender).openInventory(Of(Target));
						sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eOpened &6" + Target.getName() + "&e's " + InventoryName));
					} else
					{
						//        No player online
						sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cno player online with the name &e" + args[0] + "&c."));
					}
				} else
				{
					//      No target set
					sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cplease name a player."));
				}
			} else
			{
				//      not a player
				sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cThis command can only be executed by players."));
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
