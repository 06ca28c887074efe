// Stand-in for the Minecraft server's API (Bukkit): the one effect type the plugin uses.
package org.bukkit.potion;

public enum PotionEffectType { GLOWING }
