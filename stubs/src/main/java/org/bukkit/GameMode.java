// Stand-in for the Minecraft server's API (Bukkit).
package org.bukkit;

public enum GameMode { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
