/*
 * On each player join it downloads the text at Amenities.UpdateUrl and, when that differs from the
 * plugin version ignoring case and CheckForUpdates is on, tells the joining player an update
 * exists.
 */
package me.daldefen.amenities;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class UpdateTracker implements Listener {
	public String GetNewestVersion()
	{
		try {// Link to file which stores latest version
			// Any IOException, including a malformed URL, makes this method return null, and then
			// no message is sent.
			URL url = new URL(Amenities.UpdateUrl);
			Scanner sc = new Scanner(url.openStream());
			StringBuffer sb = new StringBuffer();
			// Join every token of the file
			while(sc.hasNext()) {sb.append(sc.next());}
			sc.close();
			// Return the version
			return sb.toString();
		} catch (IOException e) {return null;}
	}

	@EventHandler public void OnPlayerJoin(PlayerJoinEvent e) {
		//        Get Version
		String Ver = GetNewestVersion();
		//        If version mismatch
		if (Ver != null && !Ver.equalsIgnoreCase(Amenities.GetInstance().getDescription().getVersion()) && Amenities.CheckForUpdates) {
			e.getPlayer().sendMessage(Amenities.Prefix + Amenities.Color(" &6Update Required&e, Current Version: &6" + Amenities.GetInstance().getDescription().getVersion() + "&e, New Version: &6" + Ver));
			e.getPlayer().sendMessage(Amenities.Prefix + Amenities.Color(" &eDownload the update at &6www.plugin-site.example/Amenities"));
		}
	}
}
