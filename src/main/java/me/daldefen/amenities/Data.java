/*
 * Keeps Data.yml from the plugin's data folder as one static configuration; Setup must run first,
 * as GetConfig, Save and Reload all use the file and configuration it assigns.
 */
package me.daldefen.amenities;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

//      Stores data
public class Data {
	public static File file;
	private static FileConfiguration CustomFile;

	public static void Setup() {
		file = new File(Bukkit.getServer().getPluginManager().getPlugin("Amenities").getDataFolder(), "Data.yml");

		if (!file.exists()) {
			try {file.createNewFile();
			} catch (IOException e) {Bukkit.getLogger().severe("Failed to generate data file");}
		}
		CustomFile = YamlConfiguration.loadConfiguration(file);
	}

	public static FileConfiguration GetConfig() { return CustomFile; }

	public static void Save() {
		// Save errors are logged, not thrown, so callers carry on as if it worked.
		try {CustomFile.save(file);
		} catch (IOException e) {Bukkit.getLogger().severe("Failed to save data file");}
	}

	public static void Reload() {
		// Replaces the object, so a configuration obtained earlier from GetConfig keeps its old
		// contents.
		CustomFile = YamlConfiguration.loadConfiguration(file);
	}
}
