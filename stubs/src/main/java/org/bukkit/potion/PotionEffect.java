// Stand-in for the Minecraft server's API (Bukkit).
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType Type;

    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) { Type = type; }

    public PotionEffectType getType() { return Type; }
}
