// Stand-in for a server console: starts the stand-in server with the plugin (its files in
// target/server) and reads the lines that the README lists from standard input until "stop".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;

public class Console {

    private final StandInServer server;

    public Console(StandInServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(new File("target/server"), out::println);
        server.start();
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && console.handle(line)) {
            // each line is carried out by handle
        }
        server.stop();
    }

    /** Carries out one console line; false for "stop". A line it cannot carry out gets a one-line error. */
    public boolean handle(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (words[0].startsWith("/")) {
                server.dispatch(server.console, line.trim().substring(1));
            } else if (words.length > 1 && words[1].startsWith("/")) {
                server.dispatch(player(words[0]), line.trim().substring(words[0].length()).trim().substring(1));
            } else {
                switch (words[0]) {
                    case "" -> { }
                    case "stop" -> {
                        return false;
                    }
                    case "join" -> server.join(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
                    case "op" -> player(words[1]).op = true;
                    case "grant" -> player(words[1]).permissions.add(words[2]);
                    case "quit" -> server.quit(player(words[1]));
                    case "die" -> player(words[1]).die();
                    case "hurt" -> {
                        StandInPlayer player = player(words[1]);
                        int amount = Integer.parseInt(words[2]);
                        player.health = Math.max(0, player.health - amount);
                        player.food = Math.max(0, player.food - amount);
                    }
                    case "hold" -> {
                        ItemStack item = new ItemStack(Material.valueOf(words[2]));
                        if (words.length > 3) {
                            Damageable meta = (Damageable) item.getItemMeta();
                            meta.setDamage(Integer.parseInt(words[3]));
                            item.setItemMeta(meta);
                        }
                        player(words[1]).getInventory().setItemInMainHand(item);
                    }
                    case "block" -> server.world.highest.put(Integer.parseInt(words[1]) + "," + Integer.parseInt(words[3]), Integer.parseInt(words[2]));
                    case "click" -> player(words[1]).click(Integer.parseInt(words[2]));
                    case "info" -> server.out.accept("[" + words[1] + "] " + player(words[1]).info());
                    default -> throw new IllegalArgumentException("unknown line");
                }
            }
        } catch (RuntimeException e) {
            server.out.accept("error: \"" + line + "\": " + e);
        }
        return true;
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = server.getPlayerExact(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }
}
