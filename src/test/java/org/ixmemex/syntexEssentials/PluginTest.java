package org.ixmemex.syntexEssentials;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;
import standin.StandInServer;

/**
 * Starts the stand-in server with the plugin in a fresh folder, as the console does, and drives it
 * with console lines.
 */
abstract class PluginTest {

    /**
     * JUnit gives each test a new folder, so config and data never carry over between tests.
     */
    @TempDir
    File folder;
    final List<String> printed = new ArrayList<>();
    StandInServer server;
    private Console console;

    @BeforeEach
    void start() throws Exception {
        // Every line sent to a player or the console lands in printed, tagged with who received
        // it.
        server = new StandInServer(folder, printed::add);
        server.start();
        console = new Console(server);
    }

    /** Stops the server and starts a new one on the same folder. */
    void restart() throws Exception {
        // The same folder is used, so the config written by the first run is read again.
        server.stop();
        start();
    }

    /** Runs console lines and returns what they printed, colour codes left out. */
    List<String> run(String... lines) {
        // Only lines printed after this point are returned. Earlier lines stay in printed.
        int from = printed.size();
        for (String line : lines) {
            console.handle(line);
        }
        // "§." removes each code with its following character, so "§aHi" gives "Hi". printed
        // itself keeps the codes.
        List<String> out = printed.subList(from, printed.size()).stream().map(line -> line.replaceAll("§.", "")).toList();
        // Any line starting with "error:" fails the test, showing the whole output.
        assertTrue(out.stream().noneMatch(line -> line.startsWith("error:")), out::toString);
        return out;
    }

    /** Asserts that the console's info line for the player holds each key=value part. */
    void assertInfo(String name, String... parts) {
        // Parts are matched as substrings, so "15=GREEN_DYE" also matches an entry that carries a
        // name.
        String info = run("info " + name).get(0);
        for (String part : parts) {
            assertTrue(info.contains(part), info + " lacks " + part);
        }
    }
}
