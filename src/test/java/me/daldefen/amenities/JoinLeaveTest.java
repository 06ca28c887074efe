/*
 * Fills the join and leave templates with the Vault provider's prefix and suffix, and checks that
 * JoinLeaveEnabled: false restores the server's own messages.
 */
package me.daldefen.amenities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class JoinLeaveTest extends PluginTest {
	@Test void JoinLeave() throws Exception {
		S.AddVault(ChatTest.Vault);
		Start("JoinMessage: '+{prefix}{player}/{nickname}{suffix}'\nLeaveMessage: '-{prefix}{player}/{nickname}{suffix}'\n");
		Player Alice = S.Join("Alice");
		// Taken from Output, so the § code made from the prefix's &4 stays visible; the quit check
		// uses Last, which strips it.
		assertEquals("[all] +\u00a74[A]Alice/Alice!$1\\%", S.Output.get(S.Output.size() - 1));
		S.Quit(Alice);
		assertEquals("-[A]Alice/Alice!$1\\%", Last("all"));
		Reload("JoinLeaveEnabled: false\n");
		S.Quit(S.Join("Bob"));
		assertEquals("Bob left the game", Last("all"));
	}
}
