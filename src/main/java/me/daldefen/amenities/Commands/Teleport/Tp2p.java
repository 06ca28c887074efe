/*
 * Teleports the player named first to where the player named second stands. No sender type is
 * checked, so the console can use it too. The checks run in order: permission, at least two
 * arguments, then each name among online players. Every path returns true, so Bukkit never falls
 * back to the command's usage text.
 */
package me.daldefen.amenities.Commands.Teleport;

import me.daldefen.amenities.Amenities;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Teleports the first named player to the second. The console may use it too.
 */
public class Tp2p implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender.hasPermission("Amenities.Tp2p.Use")) {
            // Arguments after the second are ignored, and with fewer than two no lookup happens.
            if(args.length >= 2) {
                Player From = Bukkit.getPlayer(args[0]);
                Player To = Bukkit.getPlayer(args[1]);
                // From is checked before To, so when both names are offline only the first is
                // reported.
                if(From == null) {
                    sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cno player online with the name &e" + args[0] + "&c."));
                } else if(To == null) {
                    sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cno player online with the name &e" + args[1] + "&c."));
                } else {
                    // Naming the same player twice passes every check and teleports them where
                    // they already stand.
                    From.teleport(To.getLocation());
                    sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eTeleporting &6" + From.getName() + "&e to &6" + To.getName()));
                }
            } else {
                sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cplease name two players."));
            }
        } else {
            sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cyou do not have permission to use this command."));
        }
        return true;
    }
}
