// Stand-in for the Minecraft server's API (Bukkit): what a plugin's plugin.yml says.
package org.bukkit.plugin;

import java.util.Map;
import java.util.Set;

public class PluginDescriptionFile {
    private final String Name, Version;
    public final String Main;
    public final Set<String> Commands;

    public PluginDescriptionFile(Map<String, Object> yaml) {
        // A missing key gives the text null here; Bukkit rejects such a file.
        Name = String.valueOf(yaml.get("name"));
        Version = String.valueOf(yaml.get("version"));
        Main = String.valueOf(yaml.get("main"));
        Commands = yaml.get("commands") == null ? Set.of() : ((Map<String, ?>) yaml.get("commands")).keySet();
    }

    public String getName() { return Name; }
    public String getVersion() { return Version; }
}
