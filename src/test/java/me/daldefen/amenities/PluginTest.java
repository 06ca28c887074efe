package me.daldefen.amenities;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the stand-in server in a new folder and loads the plugin from the classpath, as the console
 * loads its jar.
 */
abstract class PluginTest {
	@TempDir File Folder;
	Server S;
	/** No update server listens here, so the update check on join finds nothing. */
	String UpdateUrl = "http://127.0.0.1:9/Version.txt";

	@BeforeEach void Create() { S = new Server(Folder); }

	@AfterEach void Stop() { S.Stop(); }

	/** Writes config.yml with the given settings (the rest fall back to the plugin's own). */
	void Settings(String settings) throws Exception {
		File Config = new File(Folder, "plugins/Amenities/config.yml");
		Config.getParentFile().mkdirs();
		Files.writeString(Config.toPath(), "UpdateUrl: " + UpdateUrl + "\n" + settings);
	}

	void Start(String settings) throws Exception {
		Settings(settings);
		S.Load(getClass().getClassLoader());
	}

	void Reload(String settings) throws Exception {
		Settings(settings);
		S.Dispatch(S.Console, "amenities reload");
	}

	/** Restarts the server and the plugin in the same folder. */
	void Restart(String settings) throws Exception {
		S.Stop();
		S = new Server(Folder);
		Start(settings);
	}

	Player Op(String name) {
		Player Plr = S.Join(name);
		Plr.Op = true;
		return Plr;
	}

	/** Every line the player (or "console", or "all") was told, without colour codes. */
	List<String> Told(String who) {
		List<String> Lines = new ArrayList<>();
		for (String Line : S.Output) { if (Line.startsWith("[" + who + "] ")) { Lines.add(Line.substring(who.length() + 3).replaceAll("\u00a7.", "")); } }
		return Lines;
	}

	String Last(String who) {
		List<String> Lines = Told(who);
		return Lines.isEmpty() ? null : Lines.get(Lines.size() - 1);
	}
}
