// Stand-in for the Minecraft server's API (Bukkit).
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
    private final T Provider;

    RegisteredServiceProvider(T provider) { Provider = provider; }

    public T getProvider() { return Provider; }
}
