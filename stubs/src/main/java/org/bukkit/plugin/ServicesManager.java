// Stand-in for the Minecraft server's API (Bukkit): one provider a service type.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
    private final Map<Class<?>, Object> Providers = new HashMap<>();

    public <T> void Register(Class<T> service, T provider) { Providers.put(service, provider); }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return Providers.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(Providers.get(service))) : null;
    }
}
