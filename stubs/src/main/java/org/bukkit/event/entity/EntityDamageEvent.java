// Stand-in for the Minecraft server's API (Bukkit): an entity takes damage, unless the event is cancelled.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {
    private final Entity Victim;
    private boolean Cancelled;

    public EntityDamageEvent(Entity victim, double damage) { Victim = victim; }

    public Entity getEntity() { return Victim; }
    public boolean isCancelled() { return Cancelled; }
    public void setCancelled(boolean cancelled) { Cancelled = cancelled; }
}
