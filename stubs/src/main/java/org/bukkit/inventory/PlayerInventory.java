// Stand-in for the Minecraft server's API (Bukkit).
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    public PlayerInventory(String owner) { super(owner + "'s inventory"); }
}
