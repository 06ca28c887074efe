// Stand-in for the Minecraft server's API (Bukkit): the loaded plugins, and the event handlers of their listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    public final Map<String, Plugin> Plugins = new LinkedHashMap<>();
    private final List<Map.Entry<Listener, Method>> Handlers = new ArrayList<>();

    public Plugin getPlugin(String name) { return Plugins.get(name); }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method Handler : listener.getClass().getMethods()) {
            if (Handler.isAnnotationPresent(EventHandler.class)) { Handlers.add(new SimpleEntry<>(listener, Handler)); }
        }
    }

    /** Hands the event to every handler that takes its type; one that throws is logged and the others still run. */
    public <T> T CallEvent(T event) {
        for (Map.Entry<Listener, Method> Handler : Handlers) {
            if (!Handler.getValue().getParameterTypes()[0].isInstance(event)) { continue; }
            try {
                Handler.getValue().invoke(Handler.getKey(), event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Bukkit.getLogger().severe("Could not pass event " + event.getClass().getSimpleName() + " to "
                        + Handler.getKey().getClass().getName() + ": " + (e.getCause() == null ? e : e.getCause()));
            }
        }
        return event;
    }
}
