/*
 * Checks the plugin as loaded: each command has an executor, config.yml and Data.yml are created,
 * and the default chat and join templates are read. It also checks the /amenities subcommands and
 * reload, and what tab completion offers for each command.
 */
package me.daldefen.amenities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {
	/**
	 * Each of these commands is expected to offer online player names for its first argument.
	 */
	static final List<String> NameCommands = List.of("gmc", "gms", "gmsp", "gma", "spawn", "tp2p", "tphere", "heal", "god", "invsee", "endersee", "vanish");

	@Test void Starts() throws Exception {
		// Loaded without Start, so no config.yml exists beforehand and the plugin must write both
		// files itself.
		S.Load(getClass().getClassLoader());
		for (String Name : NameCommands) { assertNotNull(S.Commands.get(Name).Executor, Name); }
		assertNotNull(S.Commands.get("setspawn").Executor);
		assertNotNull(S.Commands.get("amenities").Executor);
		assertTrue(new File(Folder, "plugins/Amenities/config.yml").exists());
		assertTrue(new File(Folder, "plugins/Amenities/Data.yml").exists());
		// ChatMsg and JoinMsg are static fields, filled from the default config on enable.
		assertEquals("{prefix}{nickname}{suffix}&8: &r{message}", Amenities.ChatMsg);
		assertEquals("&8[&a+&8] &r{prefix}{player}{suffix}", Amenities.JoinMsg);
	}

	@Test void AmenitiesCommand() throws Exception {
		Start("");
		S.Dispatch(S.Console, "amenities");
		// Told returns every console line so far, so this list is the whole reply to bare
		// /amenities.
		assertEquals(List.of("Amenities V1.0", "Use \"Help\" To View Commands", "Site: plugin-site.example/Amenities"), Told("console"));
		S.Dispatch(S.Console, "amenities help");
		assertEquals("3: Reload : Reloads The Plugin Config", Last("console"));
		S.Dispatch(S.Console, "amenities Version");
		assertEquals("[Amenities] Version: 1.0", Last("console"));
		Reload("JoinMessage: 'Hello {player}'\n");
		assertEquals("[Amenities] Reloading Plugin Config", Last("console"));
		S.Join("Alice");
		assertEquals("Hello Alice", Last("all"));
	}

	@Test void TabCompletes() throws Exception {
		Start("");
		Player Alice = S.Join("Alice");
		S.Join("Bob");
		for (String Name : NameCommands) { assertEquals(List.of("Alice", "Bob"), S.TabComplete(Alice, Name + " "), Name); }
		// A second argument gets no suggestions.
		assertEquals(List.of(), S.TabComplete(Alice, "god Alice "));
		assertEquals(List.of("Help", "Version", "Reload"), S.TabComplete(Alice, "amenities "));
		// setspawn offers nothing, whether it has no completer or one that returns an empty list.
		assertEquals(List.of(), S.TabComplete(Alice, "setspawn "));
	}
}
