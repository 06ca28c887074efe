/*
 * Plugin entry point: on enable it logs a startup banner, loads config.yml and Data.yml into the
 * public static fields below, looks up a Vault chat provider, and then registers the command
 * executors, tab completers and event listeners. Other classes read those static fields directly,
 * so LoadConfig runs before Setup and the values are in place before any command or event arrives.
 * The /Amenities reload command calls LoadConfig again at runtime, and on disable Data.yml is
 * written back to disk.
 */
package me.daldefen.amenities;

import java.util.logging.Logger;

import me.daldefen.amenities.Commands.Admin.EnderSee;
import me.daldefen.amenities.Commands.Admin.God;
import me.daldefen.amenities.Commands.Admin.Heal;
import me.daldefen.amenities.Commands.Admin.InvSee;
import me.daldefen.amenities.Commands.Admin.Vanish;
import me.daldefen.amenities.Commands.AmenitiesCmd;
import me.daldefen.amenities.Commands.Gamemodes.Adventure;
import me.daldefen.amenities.Commands.Gamemodes.Creative;
import me.daldefen.amenities.Commands.Gamemodes.Spectator;
import me.daldefen.amenities.Commands.Gamemodes.Survival;
import me.daldefen.amenities.Commands.Spawn.SetSpawn;
import me.daldefen.amenities.Commands.Spawn.Spawn;
import me.daldefen.amenities.Commands.Teleport.Tp2p;
import me.daldefen.amenities.Commands.Teleport.TpHere;
import me.daldefen.amenities.Events.JoinLeave;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class Amenities extends JavaPlugin {
	//      Global Varibles
	public static String Color(String text) { return ChatColor.translateAlternateColorCodes('&', text); }
	/**
	 * Color turns '&' color codes into Minecraft's own, so Prefix is built once at class load and
	 * put in front of most chat messages the plugin sends.
	 */
	public static String Prefix = Color("&8[&eAmenities&8]&r");

	// Other
	public static Chat chat;

	//      Config
		//      General
	/**
	 * These fields keep the defaults shown here until LoadConfig overwrites them during onEnable.
	 * The join, leave and chat fields are read from config.yml, not from Data.yml.
	 */
	public static String JoinMsg = "";
	public static String LeaveMsg = "";
	public static boolean JoinLeaveEnabled = true;

	public static String ChatMsg = "";
	public static Boolean ChatEnabled = true;

	//      Spawn
	public static  Boolean SpawnEnabled = false;
	/**
	 * Read from Data.yml rather than config.yml; it stays null until a location has been stored
	 * under SpawnPos there.
	 */
	public static Location SpawnPos;
	public static Integer SpawnDelay = 0;
	public static Boolean SpawnPvp = false;
	public static Boolean SpawnOnRespawn = true;
	public static Boolean SpawnOnRespawnWithoutBed = false;
	public static Boolean SpawnOnFirstJoinOnly = false;

	//      Update
	public static Boolean CheckForUpdates = true;
	/**
	 * Replaced by the UpdateUrl entry of config.yml in LoadConfig; UpdateTracker fetches this
	 * address on each player join.
	 */
	public static String UpdateUrl = "https://www.plugin-site.example/Amenities/Version.txt";

	//      Overrides
	@Override
	public void onEnable() {
		// le Startup message
		Logger log = Bukkit.getLogger();
		log.info("---------------");
		log.info("Amenities");
		log.info("V" + getDescription().getVersion());
		log.info("");
		log.info("By: PluginDev");
		log.info("Help: www.plugin-site.example/Amenities");
		log.info("---------------");

		// Load Config/Data
		LoadConfig();

		// Startup continues after a false result, and on a first enable chat is then null.
		if(!SetupChat()) {getLogger().warning("Missing Plugin \"Vault\", Some Features Will Be Disabled");}

		// Setup
		Setup();
	}

	@Override
	public void onDisable() {
		// Only Data.yml is written here; config.yml is not saved by this method.
		SaveConfig();
	}

	//      Methods
	void Setup()
	{
		//        GM Commands
		getCommand("gmc").setExecutor(new Creative()); getCommand("gms").setExecutor(new Survival()); getCommand("gmsp").setExecutor(new Spectator()); getCommand("gma").setExecutor(new Adventure());
		// Each call builds its own instance, so the executor and the tab completer of one command
		// are separate objects.
		getCommand("gmc").setTabCompleter(new Creative()); getCommand("gms").setTabCompleter(new Survival()); getCommand("gmsp").setTabCompleter(new Spectator()); getCommand("gma").setTabCompleter(new Adventure());

		//        Spawn Commands
		getCommand("SetSpawn").setTabCompleter(new SetSpawn()); getCommand("SetSpawn").setExecutor(new SetSpawn());
		getCommand("Spawn").setTabCompleter(new Spawn()); getCommand("Spawn").setExecutor(new Spawn());

		//        TP Commands
		getCommand("Tp2p").setExecutor(new Tp2p()); getCommand("Tp2p").setTabCompleter(new TpHere());
		getCommand("TpHere").setExecutor(new TpHere()); getCommand("TpHere").setTabCompleter(new TpHere());

		//        Amenities Command
		getCommand("Amenities").setExecutor(new AmenitiesCmd()); getCommand("Amenities").setTabCompleter(new AmenitiesCmd());

		//        Heal
		getCommand("Heal").setExecutor(new Heal()); getCommand("Heal").setTabCompleter(new Heal());

		//        God
		getCommand("God").setExecutor(new God()); getCommand("God").setTabCompleter(new God());
		// A third God instance handles damage events; it sees the players toggled by the command
		// because God keeps them in a static list.
		getServer().getPluginManager().registerEvents(new God(), this);

		//        Invsee
		getCommand("InvSee").setExecutor(new InvSee());getCommand("InvSee").setTabCompleter(new InvSee());
		getCommand("EnderSee").setExecutor(new EnderSee());getCommand("EnderSee").setTabCompleter(new EnderSee());

		//		  Vanish
		getCommand("Vanish").setExecutor(new Vanish());getCommand("Vanish").setTabCompleter(new Vanish());
		// Same pattern as God: this Vanish listener shares the static VanishedPlayers list with
		// the command instances.
		getServer().getPluginManager().registerEvents(new Vanish(), this);

		//        Update
		getServer().getPluginManager().registerEvents(new UpdateTracker(), this);

		//        Spawn Listener
		getServer().getPluginManager().registerEvents(new Spawn(), this);

		//        Register Join message Listener
		getServer().getPluginManager().registerEvents(new JoinLeave(), this);

		//        Register Chat event
		getServer().getPluginManager().registerEvents(new me.daldefen.amenities.Events.Chat(), this);

	}

	//      Config Methods
	public void SaveConfig() {Data.Save();}

	/**
	 * Writes the bundled config.yml only if none exists yet, sets up and saves Data.yml, then
	 * copies each setting into the static fields.
	 */
	public void LoadConfig() {
		//      Config
		//        General
		getConfig().options().copyDefaults(); saveDefaultConfig();

		//        Data
		Data.Setup();
		// Data.Setup must come first, since GetConfig returns the configuration that Setup loads
		// and is null before it.
		Data.GetConfig().options().copyDefaults(true); Data.Save();

		JoinMsg  = getConfig().getString("JoinMessage"); LeaveMsg = getConfig().getString("LeaveMessage");
		JoinLeaveEnabled = getConfig().getBoolean("JoinLeaveEnabled");

		ChatMsg = getConfig().getString("ChatMsg"); ChatEnabled = getConfig().getBoolean("ChatMsgEnabled");

		//        Spawn
		SpawnEnabled = getConfig().getBoolean("SpawnEnabled");
		// SpawnPos is the one value taken from Data.yml; every other field here comes from
		// config.yml.
		SpawnPos = Data.GetConfig().getLocation("SpawnPos");
		SpawnDelay = getConfig().getInt("SpawnDelay");
		SpawnPvp = getConfig().getBoolean("SpawnPvp");
		SpawnOnRespawn = getConfig().getBoolean("SpawnOnRespawn");
		SpawnOnRespawnWithoutBed = getConfig().getBoolean("SpawnOnRespawnWithoutBed");
		SpawnOnFirstJoinOnly = getConfig().getBoolean("SpawnOnFirstJoinOnly");

		//        Update
		CheckForUpdates = getConfig().getBoolean("CheckForUpdates");
		UpdateUrl = getConfig().getString("UpdateUrl");
	}

	/**
	 * Returns true only when the Vault plugin is loaded, a Chat service is registered, and that
	 * registration yields a provider; chat is assigned only when a registration is found.
	 */
	public boolean SetupChat()
	{
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
		if (rsp == null) {
			return false;
		}
		chat = rsp.getProvider();
		return chat != null;
	}

	//      Static instance method
	public static Amenities GetInstance() {return getPlugin(Amenities.class);}
}
