/*
 * Starts the plugin: on enable it writes the default config, builds one instance of each manager
 * and binds an executor to each of the thirty commands. It then registers three event listeners.
 * The managers are the shared state that ties commands and listeners together: the same
 * MessageManager reaches the messaging, broadcast and settings commands and two listeners, and the
 * same TpaManager and BackManager reach both their commands and PlayerQuitListener. Command
 * executors read prefix and colors from the config when they are built in registerCommands.
 * onDisable only logs.
 */
package org.ixmemex.syntexEssentials;

import org.bukkit.plugin.java.JavaPlugin;
import org.ixmemex.syntexEssentials.commands.AnvilCommand;
import org.ixmemex.syntexEssentials.commands.BackCommand;
import org.ixmemex.syntexEssentials.commands.BroadcastCommand;
import org.ixmemex.syntexEssentials.commands.ClearInventoryCommand;
import org.ixmemex.syntexEssentials.commands.EnderchestCommand;
import org.ixmemex.syntexEssentials.commands.FeedCommand;
import org.ixmemex.syntexEssentials.commands.FlyCommand;
import org.ixmemex.syntexEssentials.commands.GamemodeCommand;
import org.ixmemex.syntexEssentials.commands.HatCommand;
import org.ixmemex.syntexEssentials.commands.HealCommand;
import org.ixmemex.syntexEssentials.commands.InvseeCommand;
import org.ixmemex.syntexEssentials.commands.ListCommand;
import org.ixmemex.syntexEssentials.commands.MessageCommand;
import org.ixmemex.syntexEssentials.commands.MsgSpyCommand;
import org.ixmemex.syntexEssentials.commands.PingCommand;
import org.ixmemex.syntexEssentials.commands.RepairCommand;
import org.ixmemex.syntexEssentials.commands.ReplyCommand;
import org.ixmemex.syntexEssentials.commands.SetSpawnCommand;
import org.ixmemex.syntexEssentials.commands.SettingsCommand;
import org.ixmemex.syntexEssentials.commands.SkullCommand;
import org.ixmemex.syntexEssentials.commands.SpawnCommand;
import org.ixmemex.syntexEssentials.commands.SpeedCommand;
import org.ixmemex.syntexEssentials.commands.SudoCommand;
import org.ixmemex.syntexEssentials.commands.TopCommand;
import org.ixmemex.syntexEssentials.commands.TpAcceptCommand;
import org.ixmemex.syntexEssentials.commands.TpCommand;
import org.ixmemex.syntexEssentials.commands.TpDenyCommand;
import org.ixmemex.syntexEssentials.commands.TpaCommand;
import org.ixmemex.syntexEssentials.commands.VanishCommand;
import org.ixmemex.syntexEssentials.commands.WorkbenchCommand;
import org.ixmemex.syntexEssentials.listener.BackListener;
import org.ixmemex.syntexEssentials.listener.PlayerQuitListener;
import org.ixmemex.syntexEssentials.listener.SettingsListener;
import org.ixmemex.syntexEssentials.manager.BackManager;
import org.ixmemex.syntexEssentials.manager.MessageManager;
import org.ixmemex.syntexEssentials.manager.SpawnManager;
import org.ixmemex.syntexEssentials.manager.TpaManager;

public final class SyntexEssentials extends JavaPlugin {

    /**
     * One instance per enable, created in onEnable and handed by reference to every command and
     * listener that needs it, so they all see the same message state.
     */
    private MessageManager messageManager;
    /**
     * Shared by /tpa, /tpaccept, /tpdeny and PlayerQuitListener.
     */
    private TpaManager tpaManager;
    /**
     * Shared by /back, BackListener and PlayerQuitListener.
     */
    private BackManager backManager;
    /**
     * Built from the loaded config; used by /spawn and /setspawn.
     */
    private SpawnManager spawnManager;

    @Override
    public void onEnable() {
        // Must run before any getConfig call below: it copies the bundled config.yml into the data
        // folder only if none exists there, so the prefix and color keys the executors read are
        // present on first start.
        this.saveDefaultConfig();

        this.messageManager = new MessageManager();
        this.tpaManager = new TpaManager();
        this.backManager = new BackManager();
        // Unlike the other managers, this one receives the FileConfiguration, which is why it is
        // created after saveDefaultConfig.
        this.spawnManager = new SpawnManager(this.getConfig());

        // Commands must be registered before listeners, because registerListeners reads back the
        // executor set here for "settings".
        this.registerCommands();
        this.registerListeners();
        getLogger().info("[Corvane] Essentials enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("[Corvane] disabled!");
    }

    /**
     * Each name must be declared in the plugin description; otherwise getCommand returns null and
     * enabling stops with a NullPointerException. Every executor copies prefix and color strings
     * from the config in its constructor, so config changes need a fresh enable to show up.
     */
    private void registerCommands() {
        this.getCommand("gm").setExecutor(new GamemodeCommand(this));
        this.getCommand("fly").setExecutor(new FlyCommand(this));
        this.getCommand("msg").setExecutor(new MessageCommand(this, this.messageManager));
        this.getCommand("r").setExecutor(new ReplyCommand(this, this.messageManager));
        this.getCommand("msgspy").setExecutor(new MsgSpyCommand(this, this.messageManager));
        this.getCommand("broadcast").setExecutor(new BroadcastCommand(this, this.messageManager));
        this.getCommand("settings").setExecutor(new SettingsCommand(this, this.messageManager));
        this.getCommand("anvil").setExecutor(new AnvilCommand(this));
        this.getCommand("workbench").setExecutor(new WorkbenchCommand(this));
        this.getCommand("enderchest").setExecutor(new EnderchestCommand(this));
        this.getCommand("heal").setExecutor(new HealCommand(this));
        this.getCommand("feed").setExecutor(new FeedCommand(this));
        this.getCommand("speed").setExecutor(new SpeedCommand(this));
        this.getCommand("vanish").setExecutor(new VanishCommand(this));
        this.getCommand("invsee").setExecutor(new InvseeCommand(this));
        this.getCommand("sudo").setExecutor(new SudoCommand(this));
        this.getCommand("tp").setExecutor(new TpCommand(this));
        this.getCommand("tpa").setExecutor(new TpaCommand(this, this.tpaManager));
        this.getCommand("tpaccept").setExecutor(new TpAcceptCommand(this, this.tpaManager));
        this.getCommand("tpdeny").setExecutor(new TpDenyCommand(this, this.tpaManager));
        this.getCommand("spawn").setExecutor(new SpawnCommand(this, this.spawnManager));
        this.getCommand("setspawn").setExecutor(new SetSpawnCommand(this, this.spawnManager));
        this.getCommand("back").setExecutor(new BackCommand(this, this.backManager));
        this.getCommand("top").setExecutor(new TopCommand(this));
        this.getCommand("ping").setExecutor(new PingCommand(this));
        this.getCommand("list").setExecutor(new ListCommand(this));
        this.getCommand("skull").setExecutor(new SkullCommand(this));
        this.getCommand("hat").setExecutor(new HatCommand(this));
        this.getCommand("repair").setExecutor(new RepairCommand(this));
        this.getCommand("ci").setExecutor(new ClearInventoryCommand(this));
    }

    private void registerListeners() {
        // Reuses the exact SettingsCommand instance bound to /settings, so the listener and the
        // command work with one object. If registerCommands had not run yet, getExecutor would
        // return the plugin itself and the cast would fail.
        SettingsCommand settingsCommand = (SettingsCommand) this.getCommand("settings").getExecutor();

        this.getServer().getPluginManager().registerEvents(new SettingsListener(this, this.messageManager, settingsCommand), this);
        this.getServer().getPluginManager().registerEvents(new BackListener(this.backManager), this);
        // Receives all three shared managers, so per-player entries in each can be handled in one
        // place when a player leaves.
        this.getServer().getPluginManager().registerEvents(new PlayerQuitListener(this.backManager, this.messageManager, this.tpaManager), this);
    }
}
