/*
 * Builds the chat format for each chat event from the configured template when chat formatting is
 * enabled. It fills the prefix, suffix, player, nickname and message placeholders, colorizes the
 * result and installs it as the event's format.
 */
package me.daldefen.amenities.Events;

import java.util.regex.Matcher;

import me.daldefen.amenities.Amenities;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener
{
	@EventHandler
	public void OnPlayerChat(AsyncPlayerChatEvent e)
	{
		if(Amenities.ChatEnabled)
		{	
			String Msg = Amenities.ChatMsg;
			// With no prefix/suffix provider, the placeholders are removed rather than left in the
			// text.
			if(Amenities.chat != null)
			{
				// Doubling '%' keeps a prefix like "50%" literal once the result is used as a
				// format string.
				Msg = Msg.replaceAll("\\{prefix}", Matcher.quoteReplacement(Amenities.chat.getPlayerPrefix(e.getPlayer()).replace("%", "%%")));
				Msg = Msg.replaceAll("\\{suffix}", Matcher.quoteReplacement(Amenities.chat.getPlayerSuffix(e.getPlayer()).replace("%", "%%")));
			}
			else
			{
				Msg = Msg.replaceAll("\\{prefix}", "");
				Msg = Msg.replaceAll("\\{suffix}", "");
			}
			Msg = Msg.replaceAll("\\{player}", e.getPlayer().getName());
			Msg = Msg.replaceAll("\\{nickname}", Matcher.quoteReplacement(e.getPlayer().getDisplayName().replace("%", "%%")));
			// Colorizing before the message is inserted leaves color codes typed by players
			// literal unless the permission branch colors again.
			Msg = Amenities.Color(Msg);
			
			// The message ends up inside a format string and a regex replacement, so '%', '$' and '\' are escaped.
			String Message = Matcher.quoteReplacement(e.getMessage().replace("%", "%%"));
			
			// Colorize message, if the player has permission.
			if(e.getPlayer().hasPermission("Amenities.ChatColor")) Msg = Amenities.Color(Msg.replaceAll("\\{message}", Message));
			else Msg = Msg.replaceAll("\\{message}", Message);
			
			e.setFormat(Msg);
		}
	}
}
