// Stand-in for the Minecraft server's API (Bukkit): damage dealt by another entity.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity Damager;

    public EntityDamageByEntityEvent(Entity damager, Entity victim, double damage) { super(victim, damage); Damager = damager; }

    public Entity getDamager() { return Damager; }
}
