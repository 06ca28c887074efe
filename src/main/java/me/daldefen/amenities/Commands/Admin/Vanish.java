/*
 * Hides players from others. The command toggles a UUID in the static VanishedPlayers list; on
 * enabling it gives the player an endless glow without particles and hides them from each online
 * player lacking Amenities.Vanish.See, and on disabling it removes the glow and shows them to
 * everyone online. The join handler hides listed players from newcomers without that permission,
 * and the quit handler takes a leaving player out of vanish. The list is static, so the separately
 * registered command and listener instances share it.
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
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Vanish implements CommandExecutor, TabCompleter, Listener {
	//        Vars
	public static List<UUID> VanishedPlayers = new ArrayList<>();

	//        Methods
	@EventHandler public void onPlayerJoin(PlayerJoinEvent e) {
		// A joining player without "See" has each currently vanished player hidden from them.
		if (e.getPlayer().hasPermission("Amenities.Vanish.See")) { return; }
		// UUIDs are added only for online players and removed on quit, so getPlayer resolves each
		// one here.
		for (UUID PlrId : VanishedPlayers) {
			e.getPlayer().hidePlayer(Amenities.GetInstance(), Bukkit.getPlayer(PlrId));
		}
	}

	/**
	 * Leaving ends vanish. The glow is removed, the UUID dropped and the player shown to everyone
	 * online, so the player is visible on their next join.
	 */
	@EventHandler public void onPlayerLeave(PlayerQuitEvent e) {
		if (VanishedPlayers.contains(e.getPlayer().getUniqueId())) {
			e.getPlayer().removePotionEffect(PotionEffectType.GLOWING);
			VanishedPlayers.remove(e.getPlayer().getUniqueId());
			// showPlayer is called for everyone, including viewers the player was never hidden
			// from, such as holders of See.
			for (Player Plr : Bukkit.getServer().getOnlinePlayers()) { Plr.showPlayer(Amenities.GetInstance(), e.getPlayer()); }
		}
	}

	//        Overrides
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// Amenities.Vanish.Use gates every use; acting on another player also needs
		// Amenities.Vanish.Other.
		if (sender.hasPermission("Amenities.Vanish.Use"))
		{
			if (args.length >= 1)
			{
				if (sender.hasPermission("Amenities.Vanish.Other"))
				{
					//        Player name given
					Player Target = Bukkit.getPlayer(args[0]);

					if (Target != null)
					{
						//        Already a vanished
						if (VanishedPlayers.contains(Target.getUniqueId()))
						{
							// Messages use the resolved Target.getName() rather than the typed
							// argument.
							sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eVanish &6Disabled&e for &6" + Target.getName()));
							VanishedPlayers.remove(Target.getUniqueId());
							Target.removePotionEffect(PotionEffectType.GLOWING);

							//        Show player to all
							for (Player Plr : Bukkit.getServer().getOnlinePlayers())
							{
								// Shows the target to all online players, not only to those it was
								// hidden from.
								Plr.showPlayer(Amenities.GetInstance(), Target);
							}
						}
						//         not a vanished
						else
						{
							sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eVanish &6Enabled&e for &6" + Target.getName()));
							VanishedPlayers.add(Target.getUniqueId());
							// Duration Integer.MAX_VALUE keeps the glow on until vanish ends, and
							// ambient and particles are both false so no particles appear; viewers
							// with See still see the player, outlined by the glow.
							Target.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, Integer.MAX_VALUE, 255, false, false));

							//        Hide player from other players
							for (Player Plr : Bukkit.getServer().getOnlinePlayers())
							{
								// Players with Amenities.Vanish.See are skipped and keep seeing
								// the target.
								if (!Plr.hasPermission("Amenities.Vanish.See")) { Plr.hidePlayer(Amenities.GetInstance(), Target); }
							}
						}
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
				//      No target set
				if (sender instanceof Player)
				{
					// The sender is toggled with the same steps as the named-target branch above.
					Player Plr = (Player) sender;
					//        Already a vanished
					if (VanishedPlayers.contains(Plr.getUniqueId()))
					{
						sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eVanish &6Disabled"));
						VanishedPlayers.remove(Plr.getUniqueId());
						Plr.removePotionEffect(PotionEffectType.GLOWING);
						//        Show player to all
						for (Player Plrs : Bukkit.getServer().getOnlinePlayers())
						{
							Plrs.showPlayer(Amenities.GetInstance(), Plr);
						}
					}
					//         not a vanished
					else
					{
						sender.sendMessage(Amenities.Prefix + Amenities.Color(" &eVanish &6Enabled"));
						VanishedPlayers.add(Plr.getUniqueId());
						Plr.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, Integer.MAX_VALUE, 255, false, false));

						//        Hide player from other players
						for (Player Plrs : Bukkit.getServer().getOnlinePlayers())
						{
							if (!Plrs.hasPermission("Amenities.Vanish.See")) { Plrs.hidePlayer(Amenities.GetInstance(), Plr); }
						}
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

		//        Return
		return true;
	}

	@Override public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args)
	{
		// Completes only the first argument, with the names of all online players.
		if (args.length == 1)
		{
			List<String> PlayerNames = new ArrayList<>();
			Player[] players = new Player[Bukkit.getServer().getOnlinePlayers().size()];
			Bukkit.getServer().getOnlinePlayers().toArray(players);

			for (int i = 0; i < players.length; i++) {PlayerNames.add(players[i].getName());}

			return PlayerNames;
		}
		return new ArrayList<>();
	}
}
