// Stand-in for the Minecraft server's API (Bukkit): where a dead player comes back.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
    private Location Place;
    private final boolean Bed;

    public PlayerRespawnEvent(Player plr, Location place, boolean bed) { super(plr); Place = place; Bed = bed; }

    public Location getRespawnLocation() { return Place; }
    public boolean isBedSpawn() { return Bed; }

    public void setRespawnLocation(Location place) {
        if (place == null) { throw new IllegalArgumentException("Respawn location can not be null"); }
        Place = place;
    }
}
