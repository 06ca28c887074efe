/*
 * Covers setting the spawn point, the /spawn delay and its combat cancel, and /spawn on others. It
 * also covers moving players to spawn on join and respawn under various settings. Positions are
 * judged by X alone: Away is x 100, the set spawn is the x passed to SetSpawn, and the server's
 * world spawn is x 0.
 */
package me.daldefen.amenities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SpawnTest extends PluginTest {
	static final Location Away = new Location(100, 64, 100, 0, 0);

	/**
	 * Alice, an operator, sets spawn at the given x with y 70 and a facing, then moves to Away so
	 * that a later move to spawn shows in X.
	 */
	Player SetSpawn(double x) {
		Player Alice = Op("Alice");
		Alice.teleport(new Location(x, 70, -3.04, 90.26f, 10));
		S.Dispatch(Alice, "setspawn");
		Alice.teleport(Away);
		return Alice;
	}

	@Test void SetSpawnThenSpawn() throws Exception {
		Start("");
		SetSpawn(12.37);
		// The message rounds to one decimal: 12.37 gives 12.4, -3.04 gives -3.0 and 90.26 gives
		// 90.3. Data.yml keeps the full 12.37.
		assertEquals("[Amenities] Spawn position set to 12.4, 70.0, -3.0 Facing 90.3, 10.0", Last("Alice"));
		assertTrue(Files.readString(new File(Folder, "plugins/Amenities/Data.yml").toPath()).contains("x: 12.37"));
		// After a restart the spawn must come back from Data.yml.
		Restart("SpawnOnFirstJoinOnly: true\n");
		Player Alice = Op("Alice"), Bob = S.Join("Bob");
		S.Dispatch(Alice, "spawn");
		assertEquals(12.37, Alice.getLocation().getX());
		// SpawnDelay is in milliseconds: 1500 is 30 ticks.
		Reload("SpawnDelay: 1500\nSpawnPvp: true\n");
		Alice.teleport(Away);
		S.Dispatch(Alice, "spawn");
		assertEquals("[Amenities] Teleporting to Spawn in 1.5 Seconds", Last("Alice"));
		S.Dispatch(Alice, "spawn");
		assertEquals("[Amenities] Please wait before using this command again!", Last("Alice"));
		// After 29 of the 30 ticks Alice is still at 100; the 30th tick moves her.
		Bukkit.getScheduler().Tick(29);
		assertEquals(100, Alice.getLocation().getX());
		Bukkit.getScheduler().Tick(1);
		assertEquals(12.37, Alice.getLocation().getX());
		Alice.teleport(Away);
		S.Dispatch(Alice, "spawn");
		// With SpawnPvp on, a hit during the wait is expected to cancel the pending teleport.
		S.Damage(Alice, Bob, 1);
		Bukkit.getScheduler().Tick(30);
		assertEquals("[Amenities] Teleport failed, in combat", Last("Alice"));
		assertEquals(100, Alice.getLocation().getX());
		S.Dispatch(Bob, "spawn Alice");
		assertEquals("[Amenities] you do not have permission to use this command on other people.", Last("Bob"));
		S.Dispatch(Alice, "spawn Bob");
		assertEquals(12.37, Bob.getLocation().getX());
	}

	/** Hits before /spawn do not stop it, however many. */
	@Test void SpawnAfterEarlierHits() throws Exception {
		Start("SpawnDelay: 1000\nSpawnPvp: true\n");
		Player Alice = SetSpawn(5), Bob = S.Join("Bob");
		S.Damage(Alice, Bob, 1);
		S.Damage(Alice, Bob, 1);
		S.Dispatch(Alice, "spawn");
		Bukkit.getScheduler().Tick(20);
		assertEquals(5, Alice.getLocation().getX());
	}

	@Test void SpawnOnJoinAndRespawn() throws Exception {
		Start("");
		SetSpawn(5);
		Player Bob = S.Join("Bob");
		assertEquals(5, Bob.getLocation().getX());
		Bob.teleport(Away);
		S.Quit(Bob);
		S.Join("Bob");
		assertEquals(5, Bob.getLocation().getX());
		S.Respawn(Bob, true);
		assertEquals(5, Bob.getLocation().getX());

		// With first-join-only set, a rejoining Bob stays at Away while new Carol is placed at
		// spawn. A bed respawn keeps Bob's own place, and only a respawn without a bed goes to
		// spawn.
		Reload("SpawnOnFirstJoinOnly: true\nSpawnOnRespawn: false\nSpawnOnRespawnWithoutBed: true\n");
		Bob.teleport(Away);
		S.Quit(Bob);
		S.Join("Bob");
		assertEquals(100, Bob.getLocation().getX());
		assertEquals(5, S.Join("Carol").getLocation().getX());
		S.Respawn(Bob, true);
		assertEquals(100, Bob.getLocation().getX());
		S.Respawn(Bob, false);
		assertEquals(5, Bob.getLocation().getX());

		// Only SpawnOnRespawn is set, so SpawnOnRespawnWithoutBed takes the plugin's default, and
		// Bob ends at the world spawn, x 0.
		Reload("SpawnOnRespawn: false\n");
		S.Respawn(Bob, false);
		assertEquals(0, Bob.getLocation().getX());
	}
}
