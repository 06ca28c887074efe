// Stand-in for the Minecraft server's API (Bukkit): static access to the one running Server.
package org.bukkit;

import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    static Server Server;

    public static Server getServer() { return Server; }

    public static Logger getLogger() { return Logger.getLogger("Server"); }

    public static BukkitScheduler getScheduler() { return Server.Scheduler; }

    /**
     * Only a full name matches in this stub; Bukkit also matches the start of a name.
     */
    public static Player getPlayer(String name) {
        for (Player Plr : Server.Online) { if (Plr.getName().equalsIgnoreCase(name)) { return Plr; } }
        return null;
    }

    public static Player getPlayer(UUID id) {
        for (Player Plr : Server.Online) { if (Plr.getUniqueId().equals(id)) { return Plr; } }
        return null;
    }
}
