// Stand-in for the Minecraft server's API (Bukkit).
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    File getDataFolder();
}
