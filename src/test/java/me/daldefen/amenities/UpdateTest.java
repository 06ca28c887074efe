/*
 * Serves a version number over local HTTP and checks the join-time update notice. A newer version
 * is reported to the joining player, an equal one is not, and nothing is sent once CheckForUpdates
 * is false.
 */
package me.daldefen.amenities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetSocketAddress;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.Test;

class UpdateTest extends PluginTest {
	@Test void TellsOfNewVersion() throws Exception {
		// A one-element array lets the handler lambda see later changes to the version.
		String[] Newest = {"2.0"};
		// Port 0 lets the system choose a free port; the address is read back below.
		HttpServer Http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		Http.createContext("/Version.txt", Exchange -> {
			byte[] Body = Newest[0].getBytes();
			Exchange.sendResponseHeaders(200, Body.length);
			Exchange.getResponseBody().write(Body);
			Exchange.close();
		});
		Http.start();
		try {
			// Must be set before Start, since Settings writes UpdateUrl into config.yml.
			UpdateUrl = "http://127.0.0.1:" + Http.getAddress().getPort() + "/Version.txt";
			Start("");
			S.Join("Alice");
			assertEquals(List.of("[Amenities] Update Required, Current Version: 1.0, New Version: 2.0",
					"[Amenities] Download the update at www.plugin-site.example/Amenities"), Told("Alice"));
			Newest[0] = "1.0";
			S.Join("Bob");
			assertEquals(List.of(), Told("Bob"));
			Newest[0] = "2.0";
			Reload("CheckForUpdates: false\n");
			S.Join("Carol");
			assertEquals(List.of(), Told("Carol"));
		} finally { Http.stop(0); }
	}
}
