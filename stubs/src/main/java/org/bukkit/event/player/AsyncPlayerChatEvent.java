// Stand-in for the Minecraft server's API (Bukkit): everybody sees String.format(format, display name, message).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {
    private final String Message;
    private String Format = "<%1$s> %2$s";

    public AsyncPlayerChatEvent(Player plr, String message) { super(plr); Message = message; }

    public String getMessage() { return Message; }
    public String getFormat() { return Format; }
    public void setFormat(String format) { Format = format; }
}
