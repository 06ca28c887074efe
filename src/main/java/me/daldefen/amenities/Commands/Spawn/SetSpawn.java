/*
 * Records the calling player's current position and facing as the server spawn. It sets the shared
 * Amenities.SpawnPos, which the Spawn command and its join and respawn listeners read. It then
 * reports the rounded coordinates and stores the same location under the key SpawnPos in Data's
 * config before calling Data.Save.
 */
package me.daldefen.amenities.Commands.Spawn;

import java.util.ArrayList;
import java.util.List;

import me.daldefen.amenities.Amenities;
import me.daldefen.amenities.Data;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class SetSpawn implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender.hasPermission("Amenities.Spawn.Set")) {
            if (sender instanceof Player) {
                Player Plr = (Player) sender;
                // The static field changes immediately, so later /spawn, join and respawn handling
                // use the new point even before the save below.
                Amenities.SpawnPos = Plr.getLocation();
                Location Loc = Plr.getLocation();
                // Rounded to one decimal: an X of 12.37 gives 124 / 10.0 = 12.4.
                sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eSpawn position set to &6" + Math.round(Loc.getX()*10)/10.0 +
                        "&e, &6" + Math.round(Loc.getY()*10)/10.0 +
                        "&e, &6" + Math.round(Loc.getZ()*10)/10.0 +
                        "&e Facing &6" + Math.round(Loc.getYaw()*10)/10.0 +
                        "&e, &6" + Math.round(Loc.getPitch()*10)/10.0));

                // The value is set before Save runs; reversing these two calls would write out the
                // previous spawn.
                Data.GetConfig().set("SpawnPos", Amenities.SpawnPos);
                Data.Save();
            } else {
                sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cThis command can only be executed by players."));
            }
        } else {
            sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cyou do not have permission to use this command."));
        }
        // Returning true on every path keeps Bukkit from printing usage text; refusals send their
        // own messages.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // The command takes no arguments, so nothing is suggested.
        return new ArrayList<>();
    }
}
