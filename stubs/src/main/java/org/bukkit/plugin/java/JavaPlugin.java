// Stand-in for the Minecraft server's API (Bukkit): a plugin's main class, its config.yml and its commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin {
    private PluginDescriptionFile Description;
    private File DataFolder;
    private FileConfiguration Config;

    public void Init(PluginDescriptionFile description, File dataFolder) { Description = description; DataFolder = dataFolder; }

    public void onEnable() {}
    public void onDisable() {}

    public PluginDescriptionFile getDescription() { return Description; }
    public File getDataFolder() { return DataFolder; }
    public Server getServer() { return Bukkit.getServer(); }
    public Logger getLogger() { return Logger.getLogger(Description.getName()); }
    /**
     * Any registered command is returned here; Bukkit gives null for a command that belongs to
     * another plugin.
     */
    public PluginCommand getCommand(String name) { return getServer().Commands.get(name.toLowerCase()); }

    public FileConfiguration getConfig() {
        if (Config == null) { reloadConfig(); }
        return Config;
    }

    /** Reads config.yml from the data folder; a key missing there falls back to the config.yml inside the plugin. */
    public void reloadConfig() {
        Config = YamlConfiguration.loadConfiguration(new File(DataFolder, "config.yml"));
        try (InputStream In = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            if (In != null) { Config.Defaults.putAll(YamlConfiguration.Load(new InputStreamReader(In, StandardCharsets.UTF_8)).Values); }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** Writes the config.yml inside the plugin into the data folder, when none is there. */
    public void saveDefaultConfig() {
        File Target = new File(DataFolder, "config.yml");
        if (Target.exists()) { return; }
        DataFolder.mkdirs();
        try (InputStream In = getClass().getClassLoader().getResourceAsStream("config.yml")) { Files.copy(In, Target.toPath()); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        for (Plugin Loaded : Bukkit.getServer().getPluginManager().Plugins.values()) {
            if (type.isInstance(Loaded)) { return type.cast(Loaded); }
        }
        throw new IllegalArgumentException(type.getName() + " is not loaded");
    }
}
