/*
 * Switches a player to Creative mode: the sender, or another online player named as the first
 * argument. onCommand requires the Use permission before anything else and then branches on
 * whether an argument was given. A named target additionally needs the Other permission and must
 * be online; with no argument, only a player sender can be switched. onTabComplete lists online
 * player names for the first argument.
 */
package me.daldefen.amenities.Commands.Gamemodes;

import java.util.ArrayList;
import java.util.List;

import me.daldefen.amenities.Amenities;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class Creative implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Amenities.Gmc.Use is needed for both forms, so acting on another player takes Use plus
        // Other; extra arguments beyond the first have no effect.
        if(sender.hasPermission("Amenities.Gmc.Use")) {
            if (args.length >= 1) {
                if(sender.hasPermission("Amenities.Gmc.Other")) {
                    Player Target = Bukkit.getPlayer(args[0]);
                    if (Target != null) {
                        Target.setGameMode(GameMode.CREATIVE);
                        // The confirmation repeats args[0] exactly as entered rather than the
                        // matched player's own name.
                        sender.sendMessage(Amenities.Prefix +
                                Amenities.Color(" &eSet &6" + args[0] + "&e's gamemode to &6Creative&e."));
                    } else {
                        sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cno player online with the name &e" + args[0] + "&c."));
                    }
                } else {
                    sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cyou do not have permission to use this command on other people."));
                }
            } else {
                if (sender instanceof Player) {
                    Player Plr = (Player) sender;
                    Plr.setGameMode(GameMode.CREATIVE);
                    sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eGamemode set to &6Creative"));
                } else {
                    sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cThis command can only be executed by players."));
                }
            }
        } else {
            sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cyou do not have permission to use this command."));
        }
        // Returning true on every path, failures too, stops Bukkit from showing the usage text;
        // the messages above explain each refusal.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if(args.length == 1) {
            List<String> PlayerNames = new ArrayList<>();
            // Sizing the array to the online count lets toArray copy the players straight into it;
            // the list is not narrowed by any partial input.
            Player[] players = new Player[Bukkit.getServer().getOnlinePlayers().size()];
            Bukkit.getServer().getOnlinePlayers().toArray(players);
            for (int i = 0; i < players.length; i++) {
                PlayerNames.add(players[i].getName());
            }
            return PlayerNames;
        }
        // For the second and later words the empty list means nothing is suggested.
        return new ArrayList<>();
    }
}
