// Stand-in for the Minecraft server's API (Bukkit).
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String text);

    boolean hasPermission(String node);
}
