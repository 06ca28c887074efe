// Stand-in for the Minecraft server: holds the players, plugins, commands and services, loads plugins
// and plays what happens to players (join, quit, chat, damage, respawn) through the plugins' events.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final File Folder;
    final PluginManager Plugins = new PluginManager();
    final ServicesManager Services = new ServicesManager();
    final BukkitScheduler Scheduler = new BukkitScheduler();
    final List<Player> Online = new ArrayList<>();
    final Map<String, Player> Known = new HashMap<>();
    public final Map<String, PluginCommand> Commands = new HashMap<>();
    /** Every line told to a player ([NAME]), the console ([console]) or everybody ([all]). */
    public final List<String> Output = new ArrayList<>();
    public final CommandSender Console = new CommandSender() {
        public void sendMessage(String text) { Print("console", text); }
        public boolean hasPermission(String node) { return true; }
    };

    public Server(File folder) { Folder = folder; Bukkit.Server = this; }

    public PluginManager getPluginManager() { return Plugins; }
    public ServicesManager getServicesManager() { return Services; }
    public Collection<? extends Player> getOnlinePlayers() { return Online; }

    public void Print(String who, String text) {
        Output.add("[" + who + "] " + text);
        System.out.println("[" + who + "] " + text);
    }

    public JavaPlugin Load(File jar) throws Exception {
        return Load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader()));
    }

    /** Reads plugin.yml from the loader, creates the main class, registers its commands and enables it. */
    public JavaPlugin Load(ClassLoader loader) throws Exception {
        PluginDescriptionFile Description;
        try (InputStream In = loader.getResourceAsStream("plugin.yml")) { Description = new PluginDescriptionFile(new Yaml().load(In)); }
        JavaPlugin Plugin = (JavaPlugin) Class.forName(Description.Main, true, loader).getDeclaredConstructor().newInstance();
        Plugin.Init(Description, new File(Folder, "plugins/" + Description.getName()));
        for (String Name : Description.Commands) { Commands.put(Name.toLowerCase(), new PluginCommand(Name)); }
        Plugins.Plugins.put(Description.getName(), Plugin);
        Plugin.onEnable();
        return Plugin;
    }

    /** A plugin named Vault, with the given Chat provider. */
    public void AddVault(Chat provider) {
        Plugins.Plugins.put("Vault", new JavaPlugin());
        Services.Register(Chat.class, provider);
    }

    public void Stop() { Plugins.Plugins.values().forEach(Plugin -> ((JavaPlugin) Plugin).onDisable()); }

    public Player Join(String name) {
        Player Plr = Known.computeIfAbsent(name.toLowerCase(), Key -> new Player(this, name));
        Online.add(Plr);
        String Message = Plugins.CallEvent(new PlayerJoinEvent(Plr, name + " joined the game")).getJoinMessage();
        Plr.PlayedBefore = true;
        if (Message != null) { Print("all", Message); }
        return Plr;
    }

    public void Quit(Player plr) {
        String Message = Plugins.CallEvent(new PlayerQuitEvent(plr, plr.getName() + " left the game")).getQuitMessage();
        Online.remove(plr);
        if (Message != null) { Print("all", Message); }
    }

    private String[] Words(String line) { return line.split(" ", -1); }

    /** Runs a command line (without its '/') as the sender. */
    public void Dispatch(CommandSender sender, String line) {
        String[] W = Words(line.trim());
        PluginCommand Command = Commands.get(W[0].toLowerCase());
        if (Command == null) { sender.sendMessage("Unknown command. Type \"/help\" for help."); return; }
        Command.Executor.onCommand(sender, Command, W[0], Arrays.copyOfRange(W, 1, W.length));
    }

    /** What the command's tab completer offers for the line (without its '/'); the last word may be empty. */
    public List<String> TabComplete(CommandSender sender, String line) {
        String[] W = Words(line);
        PluginCommand Command = Commands.get(W[0].toLowerCase());
        if (Command == null || Command.Completer == null) { return List.of(); }
        return Command.Completer.onTabComplete(sender, Command, W[0], Arrays.copyOfRange(W, 1, W.length));
    }

    public void Chat(Player plr, String message) {
        AsyncPlayerChatEvent Event = Plugins.CallEvent(new AsyncPlayerChatEvent(plr, message));
        Print("all", String.format(Event.getFormat(), plr.getDisplayName(), Event.getMessage()));
    }

    /** Damage to a player, from an attacking player or (attacker null) from no entity. */
    public void Damage(Player victim, Player attacker, double amount) {
        EntityDamageEvent Event = Plugins.CallEvent(attacker == null ? new EntityDamageEvent(victim, amount) : new EntityDamageByEntityEvent(attacker, victim, amount));
        if (!Event.isCancelled()) { victim.setHealth(Math.max(0, victim.getHealth() - amount)); }
    }

    /** The player dies and respawns: at their own place when it is a bed spawn, else at the world spawn 0 64 0. */
    public void Respawn(Player plr, boolean bed) {
        Location Place = Plugins.CallEvent(new PlayerRespawnEvent(plr, bed ? plr.getLocation() : new Location(0, 64, 0, 0, 0), bed)).getRespawnLocation();
        plr.teleport(Place);
        plr.setHealth(plr.getMaxHealth());
        plr.setFoodLevel(20);
    }
}
