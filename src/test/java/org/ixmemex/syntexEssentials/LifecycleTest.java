/*
 * Checks the plugin's start and stop: the log lines, the command declarations, the writing and
 * reading of config.yml, and that quitting clears a player's saved state.
 */
package org.ixmemex.syntexEssentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;
class LifecycleTest extends PluginTest {

    @Test
    void enableWritesAndReadsConfigRegistersEveryCommandAndLogs() throws Exception {
        assertTrue(printed.contains("[SyntexEssentials] [Corvane] Essentials enabled!"));
        Map<String, Object> description;
        // plugin.yml is read from the test classpath, so the check follows whatever commands it
        // declares.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        // Each of the 30 declared commands must come back with an executor, and the command's name
        // is the failure message.
        assertEquals(30, commands.size());
        for (Object name : commands.keySet()) {
            assertNotNull(server.getPluginCommand(name.toString()).getExecutor(), name.toString());
        }

        Path config = folder.toPath().resolve("plugins/SyntexEssentials/config.yml");
        assertTrue(Files.readString(config).contains("prefix"));
        server.stop();
        assertEquals("[SyntexEssentials] [Corvane] disabled!", printed.get(printed.size() - 1));

        // Replacing the config before start() shows that the prefix is read anew at startup: the
        // console's /heal now carries [Mine].
        Files.writeString(config, "prefix: '&8[Mine] '\nprimary-color: '&a'\n");
        start();
        assertEquals(List.of("[console] [Mine] You must specify a player!"), run("/heal"));
    }

    @Test
    void quitForgetsBackSpotMessageSettingsAndRequests() {
        // Before quitting, Alice gets a teleport to go back from, a pending request from Bob and,
        // by clicking slot 11, private messages turned off.
        run("join Alice", "op Alice", "join Bob", "op Bob",
                "Alice /tp 5 65 5", "Bob /tpa Alice", "Alice /settings", "click Alice 11",
                "quit Alice", "join Alice", "op Alice");
        assertEquals(List.of("[Alice] [Essentials] No previous location found!"), run("Alice /back"));
        assertEquals(List.of("[Alice] [Essentials] You have no pending teleport requests!"), run("Alice /tpaccept"));
        // Index 1 is Alice's copy, after Bob's own line, so her messages are on again.
        assertEquals("[Alice] [Essentials] [Bob → You] hi", run("Bob /msg Alice hi").get(1));
    }
}
