// Stand-in for the Minecraft server's API (Bukkit): top-level settings, with defaults for missing keys.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    public final Map<String, Object> Values = new LinkedHashMap<>();
    public final Map<String, Object> Defaults = new LinkedHashMap<>();
    private boolean CopyDefaults;

    /**
     * A dotted key such as a.b is looked up here as one flat key, so it never reaches a nested
     * map; Bukkit follows the dots through sections.
     */
    private Object Get(String key) { return Values.containsKey(key) ? Values.get(key) : Defaults.get(key); }

    public String getString(String key) { return Get(key) == null ? null : String.valueOf(Get(key)); }
    public boolean getBoolean(String key) { return Get(key) instanceof Boolean Value && Value; }
    public int getInt(String key) { return Get(key) instanceof Number Value ? Value.intValue() : 0; }

    public Location getLocation(String key) {
        Object Value = Get(key);
        return Value instanceof Map<?, ?> Saved ? Location.deserialize(Saved) : Value instanceof Location Place ? Place : null;
    }

    public void set(String key, Object value) { Values.put(key, value); }

    /** The options are kept on the configuration itself. */
    public FileConfiguration options() { return this; }
    public boolean copyDefaults() { return CopyDefaults; }
    public FileConfiguration copyDefaults(boolean value) { CopyDefaults = value; return this; }

    void Read(Reader in) {
        Map<String, Object> Read = new Yaml().load(in);
        if (Read != null) { Values.putAll(Read); }
    }

    /** Writes the values (and, with copyDefaults, the defaults under them); a Location as a map of its numbers. */
    public void save(File file) throws IOException {
        Map<String, Object> Out = new LinkedHashMap<>(CopyDefaults ? Defaults : Map.of());
        Out.putAll(Values);
        Out.replaceAll((Key, Value) -> Value instanceof Location Place ? Place.serialize() : Value);
        DumperOptions Options = new DumperOptions();
        Options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Bukkit creates the file's missing parent folders before writing; this stub does not, so
        // the writer fails when the folder is absent.
        try (Writer W = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) { new Yaml(Options).dump(Out, W); }
    }
}
