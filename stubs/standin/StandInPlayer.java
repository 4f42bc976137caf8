// Stand-in for a player on a server: the state the plugin reads and changes, and what the player is shown.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

public class StandInPlayer implements Player {

    private final StandInServer server;
    private final String name;
    private final UUID uniqueId;
    private final int ping;
    private final StandInInventory.OfPlayer inventory = new StandInInventory.OfPlayer(this);
    private final StandInInventory enderChest;
    private final Set<String> hiddenFrom = new TreeSet<>();
    boolean op;
    final Set<String> permissions = new TreeSet<>();
    double health = 20;
    int food = 20;
    private float saturation = 5;
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean flying;
    private float walkSpeed = 0.2f;
    private float flySpeed = 0.1f;
    private StandInInventory open;

    StandInPlayer(StandInServer server, String name, int ping) {
        this.server = server;
        this.name = name;
        // The id an offline-mode server gives the name, so it is the same at every join.
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.ping = ping;
        this.enderChest = new StandInInventory(this, InventoryType.ENDER_CHEST, InventoryType.ENDER_CHEST.getDefaultSize(), "Ender Chest");
        this.location = new Location(server.world, 0, 65, 0);
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOnline() {
        return server.getPlayerExact(name) == this;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public Server getServer() {
        return server;
    }

    /** Tells the listeners where the player stood, then moves the player. */
    @Override
    public boolean teleport(Location to) {
        // Cancelling the event or changing its destination has no effect here, and true is always
        // returned, while a real server then returns false or moves the player to the event's
        // destination.
        server.callEvent(new PlayerTeleportEvent(this, getLocation(), to));
        location = to.clone();
        return true;
    }

    @Override
    public boolean performCommand(String command) {
        server.dispatch(this, command);
        return true;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        open = (StandInInventory) inventory;
        server.out.accept("[" + name + "] opens " + open.type + " \"" + open.title + "\"");
        return new InventoryView() { };
    }

    /** Unlike a workbench inventory that a plugin makes, the server's own crafting table crafts. */
    @Override
    public InventoryView openWorkbench(Location location, boolean force) {
        // Without force this always gives null, while a real server opens the crafting table when
        // one stands at the location and gives null only when none does.
        if (!force) return null;
        open = new StandInInventory(this, InventoryType.WORKBENCH, InventoryType.WORKBENCH.getDefaultSize(), "Crafting");
        server.out.accept("[" + name + "] opens a crafting table");
        return new InventoryView() { };
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public Inventory getEnderChest() {
        return enderChest;
    }

    @Override
    public void setGameMode(GameMode mode) {
        this.gameMode = mode;
    }

    @Override
    public void setHealth(double health) {
        this.health = health;
    }

    @Override
    public void setFoodLevel(int value) {
        this.food = value;
    }

    @Override
    public void setSaturation(float value) {
        this.saturation = value;
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        this.allowFlight = flight;
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    @Override
    public void setFlying(boolean value) {
        this.flying = value;
    }

    @Override
    public void setWalkSpeed(float value) {
        this.walkSpeed = value;
    }

    @Override
    public void setFlySpeed(float value) {
        this.flySpeed = value;
    }

    @Override
    public int getPing() {
        return ping;
    }

    @Override
    public void hidePlayer(Plugin plugin, Player player) {
        if (player != this) ((StandInPlayer) player).hiddenFrom.add(name);
    }

    @Override
    public void showPlayer(Plugin plugin, Player player) {
        ((StandInPlayer) player).hiddenFrom.remove(name);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.out.accept("[" + name + "] sound " + sound);
    }

    @Override
    public void sendMessage(String message) {
        server.out.accept("[" + name + "] " + message);
    }

    /** An op has every permission; anyone else those granted to them, as by a permission plugin. */
    @Override
    public boolean hasPermission(String permission) {
        // An op passes every check here, whereas a real server grants ops only the permissions
        // whose default is true or op.
        return op || permissions.contains(permission);
    }

    /** Dies where it stands, then respawns at the world's spawn. */
    void die() {
        // No respawn event follows and the player is back at once, unlike a real server, where the
        // respawn waits for the player.
        server.callEvent(new PlayerDeathEvent(this));
        location = new Location(server.world, 0, 65, 0);
        health = 20;
        food = 20;
        saturation = 5;
    }

    /** Clicks a slot of the inventory the player has open. */
    void click(int slot) {
        if (open == null) throw new IllegalStateException(name + " has no inventory open");
        InventoryClickEvent event = new InventoryClickEvent(this, open, open.getItem(slot));
        server.callEvent(event);
        if (event.isCancelled()) server.out.accept("[" + name + "] click cancelled");
    }

    String info() {
        return "location=" + location + " health=" + health + " food=" + food + " saturation=" + saturation
                + " gamemode=" + gameMode + " allowflight=" + allowFlight + " flying=" + flying
                + " walkspeed=" + walkSpeed + " flyspeed=" + flySpeed + " ping=" + ping + " op=" + op
                + " hand=" + inventory.getItemInMainHand() + " helmet=" + inventory.getHelmet()
                + " inventory=" + inventory.items() + " open=" + open + " hiddenfrom=" + hiddenFrom;
    }
}
