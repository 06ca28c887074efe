// Stand-in for the Minecraft server's API (Bukkit): a player joins; the join message is shown to everybody.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
    private String Message;

    public PlayerJoinEvent(Player plr, String message) { super(plr); Message = message; }

    public String getJoinMessage() { return Message; }
    public void setJoinMessage(String message) { Message = message; }
}
