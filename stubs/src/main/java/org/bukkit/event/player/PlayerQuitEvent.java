// Stand-in for the Minecraft server's API (Bukkit): a player leaves; the quit message is shown to everybody.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
    private String Message;

    public PlayerQuitEvent(Player plr, String message) { super(plr); Message = message; }

    public String getQuitMessage() { return Message; }
    public void setQuitMessage(String message) { Message = message; }
}
