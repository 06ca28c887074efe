/*
 * Replaces the join and quit messages with configured templates when the feature is enabled. Both
 * handlers run the same steps: fill prefix and suffix from the chat provider, or strip them when
 * there is none, then fill player and nickname and colorize. Unlike the chat handler, '%' is not
 * doubled, because these set plain messages rather than a format string.
 */
package me.daldefen.amenities.Events;

import java.util.regex.Matcher;

import me.daldefen.amenities.Amenities;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinLeave implements Listener{
	
	@EventHandler
	public void PlayerJoinEvent(PlayerJoinEvent e)
	{
		if(Amenities.JoinLeaveEnabled)
		{
			String Msg = Amenities.JoinMsg;
			// A null provider means there is no prefix or suffix source, so both placeholders
			// become empty.
			if(Amenities.chat != null)
			{
				// quoteReplacement stops a '$' or '\' in the prefix from being read as a group
				// reference by replaceAll.
				Msg = Msg.replaceAll("\\{prefix}", Matcher.quoteReplacement(Amenities.chat.getPlayerPrefix(e.getPlayer())));
				Msg = Msg.replaceAll("\\{suffix}", Matcher.quoteReplacement(Amenities.chat.getPlayerSuffix(e.getPlayer())));
			}
			else
			{
				Msg = Msg.replaceAll("\\{prefix}", "");
				Msg = Msg.replaceAll("\\{suffix}", "");
			}
			Msg = Msg.replaceAll("\\{player}", e.getPlayer().getName());
			Msg = Msg.replaceAll("\\{nickname}", Matcher.quoteReplacement(e.getPlayer().getDisplayName()));
		
			// Colorizing last also translates color codes that came from the prefix, suffix or
			// nickname.
			e.setJoinMessage(Amenities.Color(Msg));
		}
	}
	
	@EventHandler
	public void PlayerQuitEvent(PlayerQuitEvent e)
	{
		if(Amenities.JoinLeaveEnabled)
		{
			// Same substitution steps as the join handler, using the leave template.
			String Msg = Amenities.LeaveMsg;
			if(Amenities.chat != null)
			{
				Msg = Msg.replaceAll("\\{prefix}", Matcher.quoteReplacement(Amenities.chat.getPlayerPrefix(e.getPlayer())));
				Msg = Msg.replaceAll("\\{suffix}", Matcher.quoteReplacement(Amenities.chat.getPlayerSuffix(e.getPlayer())));
			}
			else
			{
				Msg = Msg.replaceAll("\\{prefix}", "");
				Msg = Msg.replaceAll("\\{suffix}", "");
			}
			Msg = Msg.replaceAll("\\{player}", e.getPlayer().getName());
			Msg = Msg.replaceAll("\\{nickname}", Matcher.quoteReplacement(e.getPlayer().getDisplayName()));
		
			e.setQuitMessage(Amenities.Color(Msg));
		}
	}

}
