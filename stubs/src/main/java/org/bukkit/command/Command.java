// Stand-in for the Minecraft server's API (Bukkit).
package org.bukkit.command;

public class Command {
    private final String Name;

    protected Command(String name) { Name = name; }

    public String getName() { return Name; }
}
