/*
 * Smoke tests of startup through the launcher. One checks that the main entrypoint logs its start
 * and finish, writes the default config, and registers both entity types, the item and the
 * brilavan command. The other runs with no console lines and checks that the client entrypoint
 * gave each custom type a renderer.
 */
package com.brilavan;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @Test
    void modStartLoadsConfigAndRegistersTypesItemAndCommand(@TempDir Path dir) throws Exception {
        String out = Start.run(dir, "summon brilavan:elite_hunter_zombie", "summon brilavan:nightmare_commander",
                "give brilavan:evolution_core", "brilavan status");
        assertTrue(out.contains("Initializing Mob Evolution: Adaptive Nightmare System"), out);
        assertTrue(out.contains("Mob Evolution Initialized Successfully"), out);
        // A fresh directory has no config, so load writes the defaults, including stage5Days 20.
        assertTrue(Files.readString(dir.resolve("config/brilavan.json")).contains("\"stage5Days\": 20"));
        assertTrue(out.contains("Summoned new brilavan:elite_hunter_zombie"), out);
        assertTrue(out.contains("Summoned new brilavan:nightmare_commander"), out);
        assertTrue(out.contains("Gave 1 [brilavan:evolution_core]"), out);
        assertTrue(out.contains("--- Mob Evolution Status ---"), out);
    }

    @Test
    void clientStartMakesARendererForEachCustomType(@TempDir Path dir) throws Exception {
        String out = Start.run(dir);
        assertTrue(out.contains("Renderer for brilavan:elite_hunter_zombie: class_3886"), out);
        assertTrue(out.contains("Renderer for brilavan:nightmare_commander: class_3886"), out);
    }
}
