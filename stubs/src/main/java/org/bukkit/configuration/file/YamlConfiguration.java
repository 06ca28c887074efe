// Stand-in for the Minecraft server's API (Bukkit): settings read from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;

public class YamlConfiguration extends FileConfiguration {
    /** A missing or unreadable file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration Config = new YamlConfiguration();
        if (!file.exists()) { return Config; }
        try (Reader In = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) { Config.Read(In); }
        catch (IOException e) { Bukkit.getLogger().severe("Cannot load " + file + ": " + e); }
        return Config;
    }

    public static YamlConfiguration Load(Reader in) {
        YamlConfiguration Config = new YamlConfiguration();
        Config.Read(in);
        return Config;
    }
}
