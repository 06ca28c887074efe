// Stand-in for the Minecraft server's API (Bukkit): an event about one player.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
    private final Player Plr;

    PlayerEvent(Player plr) { Plr = plr; }

    public Player getPlayer() { return Plr; }
}
