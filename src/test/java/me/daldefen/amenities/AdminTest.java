/*
 * Drives the admin commands by dispatching command lines on PluginTest's Server. Results are read
 * from player state, from what each Player's toString shows, and from the last line a sender was
 * told. Before each test the config is empty, Alice is an operator and Bob starts with no
 * permissions. Single nodes are then added to Bob to reach the "other people" refusals.
 */
package me.daldefen.amenities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class AdminTest extends PluginTest {
	/**
	 * Heal and InvSee send these as Amenities.Prefix plus coloured text; Last strips the colour
	 * codes, so these are the plain forms expected.
	 */
	static final String NoPermission = "[Amenities] you do not have permission to use this command.";
	static final String NoOther = "[Amenities] you do not have permission to use this command on other people.";
	static final String NoCarol = "[Amenities] no player online with the name Carol.";
	static final String OnlyPlayers = "[Amenities] This command can only be executed by players.";
	Player Alice, Bob;

	/**
	 * JUnit runs PluginTest.Create first, so S already exists here.
	 */
	@BeforeEach void Join() throws Exception {
		Start("");
		Alice = Op("Alice");
		Bob = S.Join("Bob");
	}

	@Test void Gamemodes() {
		// Each pair is a command and the GameMode name expected in the player's toString. The mode
		// is first set on the sender, then on Bob.
		for (String[] Mode : new String[][] {{"gmc", "CREATIVE"}, {"gms", "SURVIVAL"}, {"gmsp", "SPECTATOR"}, {"gma", "ADVENTURE"}}) {
			S.Dispatch(Alice, Mode[0]);
			assertTrue(Alice.toString().contains(", " + Mode[1] + ","), Mode[0]);
			S.Dispatch(Alice, Mode[0] + " Bob");
			assertTrue(Bob.toString().contains(", " + Mode[1] + ","), Mode[0] + " Bob");
		}
		S.Dispatch(Bob, "gmc");
		assertEquals(NoPermission, Last("Bob"));
		// With only the use node, Bob can change his own mode but naming Alice gives the NoOther
		// text.
		Bob.Permissions.add("amenities.gmc.use");
		S.Dispatch(Bob, "gmc Alice");
		assertEquals(NoOther, Last("Bob"));
		S.Dispatch(Alice, "gma Carol");
		assertEquals(NoCarol, Last("Alice"));
		// The console holds every permission, so only its not being a player stops it.
		S.Dispatch(S.Console, "gmsp");
		assertEquals(OnlyPlayers, Last("console"));
	}

	@Test void God() {
		// With god on, Alice loses nothing from Bob's hit, while her hit still takes Bob from 20
		// to 19.
		S.Dispatch(Alice, "god");
		S.Damage(Alice, Bob, 1);
		S.Damage(Bob, Alice, 1);
		assertEquals(20, Alice.getHealth());
		assertEquals(19, Bob.getHealth());
		// The second /god turns it off, so 1 damage takes Alice to 19. "god Bob" then keeps Bob at
		// 19.
		S.Dispatch(Alice, "god");
		S.Damage(Alice, null, 1);
		assertEquals(19, Alice.getHealth());
		S.Dispatch(Alice, "god Bob");
		S.Damage(Bob, null, 1);
		assertEquals(19, Bob.getHealth());
		Bob.Permissions.add("amenities.god.use");
		S.Dispatch(Bob, "god Alice");
		assertEquals(NoOther, Last("Bob"));
	}

	/** A player with Amenities.Vanish.See keeps seeing vanished players, those online and on joining; leaving shows one again. */
	@Test void Vanish() {
		// Join returns the same Player for a known name, so the node given here still holds when
		// Carol rejoins later.
		Player Carol = S.Join("Carol");
		Carol.Permissions.add("amenities.vanish.see");
		S.Quit(Carol);
		S.Dispatch(Alice, "vanish");
		// Carol is offline, so Bob is the only online player Alice is hidden from.
		assertTrue(Alice.toString().contains("effects [GLOWING], hidden from [Bob],"));
		S.Join("Carol");
		S.Join("Dave");
		// Carol rejoins holding the see node and is not added; Dave joins without it and is.
		assertTrue(Alice.toString().contains("hidden from [Bob, Dave],"));
		S.Dispatch(Alice, "vanish");
		assertTrue(Alice.toString().contains("effects [], hidden from [],"));
		// Bob is vanished, then quits and rejoins; he is expected to be visible again, and Eve,
		// joining later, is not hidden from.
		S.Dispatch(Alice, "vanish Bob");
		S.Quit(Bob);
		S.Join("Bob");
		S.Join("Eve");
		assertTrue(Bob.toString().contains("effects [], hidden from [],"));
	}

	@Test void Heal() {
		// 5 damage takes Bob from 20 to 15, and his food is set to 3; /heal must bring both to 20.
		S.Damage(Bob, null, 5);
		Bob.setFoodLevel(3);
		S.Dispatch(Alice, "heal Bob");
		assertEquals(20, Bob.getHealth());
		assertEquals(20, Bob.getFoodLevel());
		S.Damage(Alice, null, 5);
		S.Dispatch(Alice, "heal");
		assertEquals(20, Alice.getHealth());
		S.Dispatch(Bob, "heal");
		assertEquals(NoPermission, Last("Bob"));
		Bob.Permissions.add("amenities.heal.use");
		S.Dispatch(Bob, "heal Alice");
		assertEquals(NoOther, Last("Bob"));
		S.Dispatch(Alice, "heal Carol");
		assertEquals(NoCarol, Last("Alice"));
		S.Dispatch(S.Console, "heal");
		assertEquals(OnlyPlayers, Last("console"));
	}

	@ParameterizedTest @CsvSource({"invsee, Bob's inventory", "endersee, Bob's ender chest"})
	void InventorySee(String command, String inventory) {
		S.Dispatch(Alice, command + " Bob");
		// The viewer's toString ends with what is open; EnderSee's InventoryName produces the
		// ender chest wording.
		assertTrue(Alice.toString().endsWith("viewing " + inventory));
		S.Dispatch(Alice, command);
		assertEquals("[Amenities] please name a player.", Last("Alice"));
		S.Dispatch(Alice, command + " Carol");
		assertEquals(NoCarol, Last("Alice"));
		S.Dispatch(S.Console, command + " Bob");
		assertEquals(OnlyPlayers, Last("console"));
		// Bob lacks both commands' Permission field, so each refuses him before any other check.
		S.Dispatch(Bob, command + " Alice");
		assertEquals(NoPermission, Last("Bob"));
	}

	@Test void TpHere() {
		Alice.teleport(new Location(5, 70, 5, 0, 0));
		S.Dispatch(Alice, "tphere Bob");
		// Only X is compared: Bob's 5 shows he moved to Alice.
		assertEquals(5, Bob.getLocation().getX());
		S.Dispatch(Alice, "tphere");
		assertEquals("[Amenities] please name a player.", Last("Alice"));
		S.Dispatch(Alice, "tphere Carol");
		assertEquals(NoCarol, Last("Alice"));
		S.Dispatch(S.Console, "tphere Bob");
		assertEquals(OnlyPlayers, Last("console"));
		S.Dispatch(Bob, "tphere Alice");
		assertEquals(NoPermission, Last("Bob"));
	}

	@Test void Tp2p() {
		Bob.teleport(new Location(5, 70, 5, 0, 0));
		// The console runs tp2p here, since that command has no player-only check.
		S.Dispatch(S.Console, "tp2p Alice Bob");
		assertEquals(5, Alice.getLocation().getX());
		S.Dispatch(Alice, "tp2p Alice");
		assertEquals("[Amenities] please name two players.", Last("Alice"));
		S.Dispatch(Alice, "tp2p Carol Bob");
		assertEquals(NoCarol, Last("Alice"));
		S.Dispatch(Alice, "tp2p Bob Carol");
		assertEquals(NoCarol, Last("Alice"));
		S.Dispatch(Bob, "tp2p Bob Alice");
		assertEquals(NoPermission, Last("Bob"));
	}
}
