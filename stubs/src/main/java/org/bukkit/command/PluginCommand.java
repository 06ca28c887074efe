// Stand-in for the Minecraft server's API (Bukkit): a command from plugin.yml and who handles it.
package org.bukkit.command;

public class PluginCommand extends Command {
    public CommandExecutor Executor;
    public TabCompleter Completer;

    public PluginCommand(String name) { super(name); }

    public void setExecutor(CommandExecutor executor) { Executor = executor; }

    public void setTabCompleter(TabCompleter completer) { Completer = completer; }
}
