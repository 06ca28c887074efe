// Stand-in for the Minecraft server's console: loads plugin jars, then reads lines from standard input
// that join players, run their commands, chat, hit, respawn and look at them (see the README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Console {
    static final Map<String, String> Prefixes = new HashMap<>(), Suffixes = new HashMap<>();

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        Server S = new Server(new File("."));
        for (String Arg : args) {
            if (Arg.equals("--vault")) {
                S.AddVault(new Chat() {
                    public String getPlayerPrefix(Player player) { return Prefixes.getOrDefault(player.getName(), ""); }
                    public String getPlayerSuffix(Player player) { return Suffixes.getOrDefault(player.getName(), ""); }
                });
            } else { S.Load(new File(Arg)); }
        }
        // The server runs 20 ticks a second while the console reads its lines.
        long Start = System.nanoTime();
        Thread Clock = new Thread(() -> {
            while (true) {
                try { Thread.sleep(10); } catch (InterruptedException e) { return; }
                synchronized (S) { Bukkit.getScheduler().Tick((System.nanoTime() - Start) / 50_000_000 - Bukkit.getScheduler().Now); }
            }
        });
        Clock.setDaemon(true);
        Clock.start();
        BufferedReader In = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String Line; (Line = In.readLine()) != null && !Line.trim().equals("stop"); ) {
            if (Line.startsWith("wait ")) { Thread.sleep(Long.parseLong(Line.substring(5).trim()) * 50 + 100); continue; }
            synchronized (S) {
                try { Run(S, Line); } catch (RuntimeException e) { System.out.println("[console] " + e); }
            }
        }
        synchronized (S) { S.Stop(); }
        System.exit(0);
    }

    static Player Online(String name) { return Objects.requireNonNull(Bukkit.getPlayer(name), "no player online with the name " + name); }

    static void Run(Server S, String line) {
        String[] W = line.trim().split(" +");
        String[] Parts = line.split(" ", 3);
        String Rest = Parts.length > 2 ? Parts[2] : "";
        switch (W[0]) {
            case "" -> { }
            case "join" -> S.Join(W[1]);
            case "quit" -> S.Quit(Online(W[1]));
            case "op" -> Online(W[1]).Op = true;
            case "perm" -> Online(W[1]).Permissions.add(W[2].toLowerCase());
            case "tab" -> S.Print("tab", String.valueOf(S.TabComplete(Online(W[1]), Rest.substring(1))));
            case "chat" -> S.Chat(Online(W[1]), Rest);
            case "move" -> Online(W[1]).teleport(new Location(Double.parseDouble(W[2]), Double.parseDouble(W[3]), Double.parseDouble(W[4]),
                    W.length > 6 ? Float.parseFloat(W[5]) : 0, W.length > 6 ? Float.parseFloat(W[6]) : 0));
            case "hit" -> S.Damage(Online(W[2]), Online(W[1]), 1);
            case "hurt" -> S.Damage(Online(W[1]), null, Double.parseDouble(W[2]));
            case "hunger" -> Online(W[1]).setFoodLevel(Integer.parseInt(W[2]));
            case "respawn" -> S.Respawn(Online(W[1]), W.length > 2 && W[2].equals("bed"));
            case "look" -> S.Print("look", Online(W[1]).toString());
            case "prefix" -> Prefixes.put(W[1], Rest);
            case "suffix" -> Suffixes.put(W[1], Rest);
            default -> {
                if (W[0].startsWith("/")) { S.Dispatch(S.Console, line.trim().substring(1)); }
                else if (W.length > 1 && W[1].startsWith("/")) { S.Dispatch(Online(W[0]), line.trim().split(" +", 2)[1].substring(1)); }
                else { S.Print("console", "unknown line: " + line); }
            }
        }
    }
}
