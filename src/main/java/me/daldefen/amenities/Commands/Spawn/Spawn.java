/*
 * Sends players to the shared spawn point in Amenities.SpawnPos and keeps a per-player combat
 * record. As a listener, it moves players there on respawn and join according to Amenities
 * settings, and records both sides of each player-on-player hit in CombatPlrList. The /spawn
 * command either moves a named player at once or schedules the sender's own teleport after
 * SpawnDelay. InUsePlrList blocks a second request while one is pending, and when SpawnPvp is on,
 * a hit during the wait cancels the teleport.
 */
package me.daldefen.amenities.Commands.Spawn;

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
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Spawn implements CommandExecutor, Listener, TabCompleter {
    /**
     * Both attacker and victim are added on a hit, each UUID once until its next /spawn drops it.
     */
    public static List<UUID> CombatPlrList = new ArrayList<>();
    /**
     * Holds the UUIDs of senders whose teleport is scheduled; an entry is added when the task is
     * scheduled and removed when it runs, whatever the outcome.
     */
    public static List<UUID> InUsePlrList = new ArrayList<>();
    @EventHandler
    public void OnRespawn(PlayerRespawnEvent e){
        // SpawnOnRespawn takes precedence: SpawnOnRespawnWithoutBed is consulted only when it is
        // off, and then bed respawns are left unchanged.
        if(Amenities.SpawnOnRespawn) {
            e.setRespawnLocation(Amenities.SpawnPos);
        } else if(Amenities.SpawnOnRespawnWithoutBed) {
            if(!e.isBedSpawn()) {
                e.setRespawnLocation(Amenities.SpawnPos);
            }
        }
    }

    @EventHandler
    public void OnJoin(PlayerJoinEvent e){
        // With SpawnOnFirstJoinOnly off, every join, returning players included, is sent to spawn.
        if(Amenities.SpawnOnFirstJoinOnly){
            if(e.getPlayer().hasPlayedBefore() == false){
                e.getPlayer().teleport(Amenities.SpawnPos);
            }
        } else {
            e.getPlayer().teleport(Amenities.SpawnPos);
        }
    }
    @EventHandler
    public void PlayerHurt(EntityDamageByEntityEvent e) {
        if(e.getEntity() instanceof Player) {
            Player Plr = (Player) e.getEntity();
            // Only a hit whose damager entity is itself a player is recorded; damage from any
            // other entity leaves the list unchanged.
            if(e.getDamager() instanceof Player) {
                Player Atk = (Player) e.getDamager();
                if(!CombatPlrList.contains(Atk.getUniqueId())) { CombatPlrList.add(Atk.getUniqueId()); }
                if(!CombatPlrList.contains(Plr.getUniqueId())) { CombatPlrList.add(Plr.getUniqueId()); }
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only this targeted form checks a permission. It teleports at once, with no delay and no
        // combat check.
        if(args.length >= 1) {
            if(sender.hasPermission("Amenities.Spawn.Other")) {
                Player Target = Bukkit.getPlayer(args[0]);
                if(Target != null) {
                    Target.teleport(Amenities.SpawnPos);
                    sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eTeleporting &6" + Target.getName() + "&e to &6Spawn"));
                } else {
                    sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cno player online with the name &e" + args[0] + "&c."));
                }
            } else {
                sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cyou do not have permission to use this command on other people."));
            }
        } else {
            if (sender instanceof Player) {
                // A pending request returns here before the combat list is touched, so the
                // countdown already running keeps its record.
                if(InUsePlrList.contains(((Player) sender).getUniqueId())) {
                    sender.sendMessage(Amenities.Prefix + Amenities.Color(" &ePlease wait before using this command again!"));
                    return true;
                }
                // SpawnDelay is in milliseconds: 2500 shows as 2.5.
                sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eTeleporting to &6Spawn&e in &6" + Amenities.SpawnDelay/1000.0 + " Seconds"));
                // With a delay of 0 or less the teleport is immediate and neither list is used;
                // the message above still reads "0.0 Seconds".
                if(Amenities.SpawnDelay > 0) {
                    InUsePlrList.add(((Player) sender).getUniqueId());
                    // Drops every earlier hit before the countdown starts, so only a hit during the
                    // wait counts.
                    CombatPlrList.removeAll(List.of(((Player)sender).getUniqueId()));
                    // The delay is in ticks at 20 per second. 3000 gives 3000*20/1000 = 60 ticks,
                    // and 1500 gives 30.
                    Bukkit.getScheduler().runTaskLater(Amenities.GetInstance(), () -> {
                        // When SpawnPvp is off, hits during the wait are still recorded but
                        // ignored here.
                        if(Amenities.SpawnPvp){
                            // Being either attacker or victim in any hit since the countdown began
                            // fails the teleport.
                            if(CombatPlrList.contains(((Player)sender).getUniqueId())) {
                                sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cTeleport failed, in combat"));
                            } else {
                                ((Player) sender).teleport(Amenities.SpawnPos);
                                sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eTeleporting to &6Spawn"));
                            }
                        } else {
                            ((Player) sender).teleport(Amenities.SpawnPos);
                            sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eTeleporting to &6Spawn"));
                        }
                        // Removing the entry after either outcome lets the player make a new
                        // request once the task has run.
                        InUsePlrList.remove(((Player)sender).getUniqueId());
                    }, (Amenities.SpawnDelay*20/1000));
                } else {
                    ((Player) sender).teleport(Amenities.SpawnPos);
                    sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eTeleporting to &6Spawn"));
                }
            } else {
                sender.sendMessage(Amenities.Prefix + Amenities.Color(" &cThis command can only be executed by players."));
            }
        }
        // Every path returns true, so refusals never trigger Bukkit's usage text.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // The first argument completes to every online name, whether or not the sender holds
        // Spawn.Other; later words get an empty list.
        if(args.length == 1) {
            List<String> PlayerNames = new ArrayList<>();
            Player[] players = new Player[Bukkit.getServer().getOnlinePlayers().size()];
            Bukkit.getServer().getOnlinePlayers().toArray(players);
            for (int i = 0; i < players.length; i++) {
                PlayerNames.add(players[i].getName());
            }
            return PlayerNames;
        }
        return new ArrayList<>();
    }
}
