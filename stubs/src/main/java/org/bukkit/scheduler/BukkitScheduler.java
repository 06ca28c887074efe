// Stand-in for the Minecraft server's API (Bukkit): tasks run once their tick has come (20 ticks a second).
package org.bukkit.scheduler;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    public long Now;
    private final List<Map.Entry<Long, Runnable>> Tasks = new ArrayList<>();

    public void runTaskLater(Plugin plugin, Runnable task, long delay) { Tasks.add(new SimpleEntry<>(Now + Math.max(1, delay), task)); }

    /** Lets the given number of ticks pass, running each task when its tick comes. */
    public void Tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            Now++;
            for (Map.Entry<Long, Runnable> Task : new ArrayList<>(Tasks)) {
                if (Task.getKey() <= Now) { Tasks.remove(Task); Task.getValue().run(); }
            }
        }
    }
}
