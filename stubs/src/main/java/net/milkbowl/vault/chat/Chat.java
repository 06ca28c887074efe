// Stand-in for Vault's chat service: a provider gives each player's prefix and suffix.
package net.milkbowl.vault.chat;

import org.bukkit.entity.Player;

public abstract class Chat {
    public abstract String getPlayerPrefix(Player player);

    public abstract String getPlayerSuffix(Player player);
}
