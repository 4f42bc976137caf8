package org.ixmemex.syntexEssentials.manager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Keeps the spawn under "spawn" in the plugin's config; the caller saves the config to keep it
 * across a restart.
 */
public class SpawnManager {

    private final FileConfiguration config;

    public SpawnManager(FileConfiguration config) {
        this.config = config;
    }

    /**
     * Returns null while no spawn is stored.
     */
    public Location getSpawn() {
        // Only the world key decides whether a spawn is stored. Missing number keys read as 0.
        if (!config.contains("spawn.world")) return null;
        // Bukkit.getWorld gives null when the named world isn't loaded, so the location can then
        // lack a world.
        return new Location(Bukkit.getWorld(config.getString("spawn.world")),
                config.getDouble("spawn.x"), config.getDouble("spawn.y"), config.getDouble("spawn.z"),
                (float) config.getDouble("spawn.yaw"), (float) config.getDouble("spawn.pitch"));
    }

    public void setSpawn(Location location) {
        config.set("spawn.world", location.getWorld().getName());
        config.set("spawn.x", location.getX());
        config.set("spawn.y", location.getY());
        config.set("spawn.z", location.getZ());
        // Yaw and pitch are floats stored as numbers. They are read back as doubles and cast.
        config.set("spawn.yaw", location.getYaw());
        config.set("spawn.pitch", location.getPitch());
    }
}
