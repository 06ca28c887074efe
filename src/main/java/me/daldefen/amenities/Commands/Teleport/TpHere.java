/*
 * Teleports the named online player to the sender's current position. Checks run in order:
 * permission, then that the sender is a player, then an argument, then the lookup. Each failure
 * tells the sender why and stops there. Every path returns true, so Bukkit never prints the usage
 * text. Tab completion is handed to God's completer.
 */
package me.daldefen.amenities.Commands.Teleport;

import java.util.List;

import me.daldefen.amenities.Amenities;
import me.daldefen.amenities.Commands.Admin.God;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Teleports the named player to the sender. Its tab completer serves /tp2p too.
 */
public class TpHere implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender.hasPermission("Amenities.TpHere.Use")) {
            // The destination is the sender's own location, so a sender that is not a player is
            // turned away before any argument is read.
            if (sender instanceof Player) {
                if(args.length >= 1) {
                    Player Target = Bukkit.getPlayer(args[0]);
                    if(Target != null) {
                        // Naming yourself passes the null check and teleports you to your own
                        // spot.
                        Target.teleport(((Player) sender).getLocation());
                        sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eTeleporting &6" + Target.getName() + "&e to you"));
                    } else {
                        sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cno player online with the name &e" + args[0] + "&c."));
                    }
                } else {
                    sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cplease name a player."));
                }
            } else {
                sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cThis command can only be executed by players."));
            }
        } else {
            sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cyou do not have permission to use this command."));
        }
        return true;
    }

    /**
     * A new God is made on each completion only to use its completer; no field of either class is
     * involved.
     */
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Online names for the first argument, as /god offers.
        return new God().onTabComplete(sender, command, alias, args);
    }
}
