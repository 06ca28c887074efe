// Stand-in for the Minecraft server's API (Bukkit): an inventory known by whose it is.
package org.bukkit.inventory;

public class Inventory {
    private final String Title;

    public Inventory(String title) { Title = title; }

    @Override public String toString() { return Title; }
}
