/*
 * Checks the ChatMsg template, first with no Vault, where prefix and suffix are blank, then with a
 * Chat provider. Last, it checks that ChatMsgEnabled: false leaves the server's default "<name>
 * message" form.
 */
package me.daldefen.amenities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ChatTest extends PluginTest {
	static final Chat Vault = new Chat() {
		public String getPlayerPrefix(Player player) { return "&4[" + player.getName().charAt(0) + "]"; }
		// The suffix holds $, a backslash and %, which must come out literally rather than act as
		// replacement or format syntax.
		public String getPlayerSuffix(Player player) { return "!$1\\%"; }
	};

	/** Blank prefix and suffix without Vault, so this runs before a Chat provider is set. */
	@Test void Chat() throws Exception {
		String Settings = "ChatMsg: '{prefix}{player}/{nickname}{suffix}: {message}'\n";
		Start(Settings);
		Player Alice = S.Join("Alice");
		S.Chat(Alice, "100% &cred $1 \\");
		// Read from Output rather than Last, so colour codes stay visible: &c stays as typed
		// without the chatcolor node and becomes §c with it.
		assertEquals("[all] Alice/Alice: 100% &cred $1 \\", S.Output.get(S.Output.size() - 1));
		Alice.Permissions.add("amenities.chatcolor");
		S.Chat(Alice, "&cred");
		assertEquals("[all] Alice/Alice: \u00a7cred", S.Output.get(S.Output.size() - 1));

		// A fresh server in the same folder gets Vault before Start, so the plugin sees the
		// provider when it enables.
		S.Stop();
		S = new org.bukkit.Server(Folder);
		S.AddVault(Vault);
		Start(Settings);
		Alice = S.Join("Alice");
		S.Chat(Alice, "hi");
		assertEquals("[A]Alice/Alice!$1\\%: hi", Last("all"));
		Reload("ChatMsgEnabled: false\n");
		S.Chat(Alice, "hi");
		assertEquals("<Alice> hi", Last("all"));
	}
}
