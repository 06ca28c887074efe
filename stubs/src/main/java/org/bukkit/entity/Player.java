// Stand-in for the Minecraft server's API (Bukkit): an online player and what the server knows of them.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements Entity, CommandSender {
    private final Server Server;
    private final String Name;
    /**
     * Each Player object gets a new random id here, while Bukkit keeps one id for an account
     * across joins.
     */
    private final UUID Id = UUID.randomUUID();
    public boolean PlayedBefore, Op;
    public final Set<String> Permissions = new HashSet<>();
    private Location Place = new Location(0, 64, 0, 0, 0);
    private GameMode Mode = GameMode.SURVIVAL;
    private double Health = 20;
    private int Food = 20;
    private final Map<PotionEffectType, PotionEffect> Effects = new TreeMap<>();
    private final Set<UUID> Hidden = new HashSet<>();
    private final PlayerInventory Items;
    private final Inventory EnderChest;
    private Inventory Open;

    public Player(Server server, String name) {
        Server = server; Name = name;
        Items = new PlayerInventory(name); EnderChest = new Inventory(name + "'s ender chest");
    }

    public UUID getUniqueId() { return Id; }
    public String getName() { return Name; }
    public String getDisplayName() { return Name; }
    public void sendMessage(String text) { Server.Print(Name, text); }
    public boolean hasPermission(String node) { return Op || Permissions.contains(node.toLowerCase()); }
    public boolean hasPlayedBefore() { return PlayedBefore; }
    public void setGameMode(GameMode mode) { Mode = mode; }
    public Location getLocation() { return Place.clone(); }

    public boolean teleport(Location to) {
        if (to == null) { throw new IllegalArgumentException("location cannot be null"); }
        Place = to.clone();
        return true;
    }

    /** This player no longer sees the other one. */
    public void hidePlayer(Plugin plugin, Player other) { Hidden.add(other.Id); }
    public void showPlayer(Plugin plugin, Player other) { Hidden.remove(other.Id); }
    public void addPotionEffect(PotionEffect effect) { Effects.put(effect.getType(), effect); }
    public void removePotionEffect(PotionEffectType type) { Effects.remove(type); }
    public double getHealth() { return Health; }
    /**
     * No range check here; Bukkit throws IllegalArgumentException for health below 0 or above the
     * maximum.
     */
    public void setHealth(double health) { Health = health; }
    /**
     * Fixed at 20 here; Bukkit reports the player's max health attribute, which can differ.
     */
    public double getMaxHealth() { return 20; }
    public int getFoodLevel() { return Food; }
    public void setFoodLevel(int food) { Food = food; }
    public PlayerInventory getInventory() { return Items; }
    public Inventory getEnderChest() { return EnderChest; }
    public void openInventory(Inventory inventory) { Open = inventory; }

    /** What the console's look line shows. */
    @Override public String toString() {
        List<String> HiddenFrom = new ArrayList<>();
        for (Player Plr : Server.getOnlinePlayers()) { if (Plr.Hidden.contains(Id)) { HiddenFrom.add(Plr.Name); } }
        return Name + " at " + Place + ", " + Mode + ", health " + Health + ", food " + Food + ", effects " + Effects.keySet()
                + ", hidden from " + HiddenFrom + ", viewing " + (Open == null ? "nothing" : Open);
    }
}
