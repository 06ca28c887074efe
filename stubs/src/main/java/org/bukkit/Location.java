// Stand-in for the Minecraft server's API (Bukkit): a position and facing in the one world.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

public class Location {
    private final double X, Y, Z;
    private final float Yaw, Pitch;

    /**
     * Unlike Bukkit's Location, this stub takes no world, and serialize writes no world key.
     */
    public Location(double x, double y, double z, float yaw, float pitch) { X = x; Y = y; Z = z; Yaw = yaw; Pitch = pitch; }

    public double getX() { return X; }
    public double getY() { return Y; }
    public double getZ() { return Z; }
    public float getYaw() { return Yaw; }
    public float getPitch() { return Pitch; }

    @Override public Location clone() { return new Location(X, Y, Z, Yaw, Pitch); }

    public Map<String, Object> serialize() {
        Map<String, Object> Values = new LinkedHashMap<>();
        Values.put("x", X); Values.put("y", Y); Values.put("z", Z); Values.put("yaw", (double) Yaw); Values.put("pitch", (double) Pitch);
        return Values;
    }

    public static Location deserialize(Map<?, ?> values) {
        double[] V = new double[5];
        String[] Keys = {"x", "y", "z", "yaw", "pitch"};
        for (int i = 0; i < 5; i++) { V[i] = ((Number) values.get(Keys[i])).doubleValue(); }
        return new Location(V[0], V[1], V[2], (float) V[3], (float) V[4]);
    }

    @Override public String toString() { return X + " " + Y + " " + Z + " facing " + Yaw + " " + Pitch; }
}
