/*
 * End-to-end tests that launch the game through Start, feed it console commands and read the
 * entity lines of the data command. Each dump lists the player first as #1, then the other
 * entities in spawn order, so summoned mobs start at index 1. The tests cover vanilla zombies at
 * each forced stage, the enableEvolution switch, late-stage replacement by the custom types, and
 * those types' base attributes. They also cover the commander's calls, stage-3 targeting and give.
 */
package com.brilavan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MobTest {

    /** The data lines of the entities, in the order they were spawned. */
    static List<String> entities(String out) {
        // The # filter drops log and feedback lines, and each further data command appends a full
        // list.
        return out.lines().filter(line -> line.startsWith("#")).toList();
    }

    @Test
    void loadedZombiesEvolveByStage(@TempDir Path dir) throws Exception {
        // The stage is raised before each summon, so the dump holds zombies spawned at stages 0 to
        // 4.
        List<String> mobs = entities(Start.run(dir, "summon minecraft:zombie", "brilavan set_stage 1", "summon minecraft:zombie",
                "brilavan set_stage 2", "summon minecraft:zombie", "brilavan set_stage 3", "summon minecraft:zombie",
                "brilavan set_stage 4", "summon minecraft:zombie", "data"));
        // Stage 1 speed 0.2645 equals 0.23 × 1.15, and stage 3's 0.2875 equals 0.23 × 1.25, with
        // \d* taking any floating-point tail. Stage 4's 0.322 equals 0.23 × 1.4.
        String[] expected = {"name=- health=20.0/20.0 generic.max_health=20.0 generic.follow_range=35.0 generic.movement_speed=0.23 generic.attack_damage=3.0 .* equipment=\\[]",
            "name='Swift Zombie \\(Stage 1\\)' health=20.0/20.0 .* generic.movement_speed=0.2645 generic.attack_damage=3.0 .* equipment=\\[minecraft:leather_helmet]",
            "name='Armored Zombie \\(Stage 2\\)' health=30.0/30.0 .* generic.movement_speed=0.23 .* equipment=\\[minecraft:leather_helmet, minecraft:leather_chestplate]",
            "name='Elite Zombie \\(Stage 3\\)' health=40.0/40.0 .* generic.movement_speed=0.2875\\d* generic.attack_damage=7.0 .* equipment=\\[minecraft:iron_sword, minecraft:iron_helmet, minecraft:iron_chestplate]",
            "name=- health=70.0/70.0 .* generic.movement_speed=0.322 generic.attack_damage=13.0 .* equipment=\\[minecraft:diamond_sword, minecraft:diamond_helmet, minecraft:diamond_chestplate]"};
        for (int stage = 0; stage <= 4; stage++) {
            // Each pattern must match the whole line, with .* skipping unpinned attributes. Every
            // zombie, even the unchanged stage-0 one, must end tagged BrilaVanProcessed.
            assertTrue(mobs.get(stage + 1).matches(".*minecraft:zombie " + expected[stage] + " target=- tags=\\[BrilaVanProcessed]"), mobs.get(stage + 1));
        }
    }

    @Test
    void evolutionOffLeavesZombiesAlone(@TempDir Path dir) throws Exception {
        // The file is written before launch, so even forced stage 5 leaves the zombie vanilla and
        // untagged.
        List<String> mobs = entities(Start.run(Start.config(dir, "{\"enableEvolution\": false}"), "brilavan set_stage 5", "summon minecraft:zombie", "data"));
        assertTrue(mobs.get(1).contains("minecraft:zombie name=- health=20.0/20.0") && mobs.get(1).endsWith("tags=[]"), mobs.get(1));
    }

    @Test
    void lateStagesReplaceSomeZombiesWithCustomOnes(@TempDir Path dir) throws Exception {
        String summons = String.join("\n", Collections.nCopies(100, "summon minecraft:zombie"));
        List<String> mobs = entities(Start.run(dir, "brilavan set_stage 2", summons, "brilavan set_stage 5", summons, "data"));
        // 201 is the player plus 100 zombies summoned at stage 2 and 100 at stage 5.
        assertEquals(201, mobs.size());
        assertFalse(mobs.subList(0, 101).stream().anyMatch(m -> m.contains("brilavan:")));
        List<String> late = mobs.subList(101, 201);
        // A directly summoned elite hunter has 40 health and no tag (next test), so 90 health with
        // the tag marks one that replaced a summoned zombie.
        assertTrue(late.stream().anyMatch(m -> m.contains("brilavan:elite_hunter_zombie name=- health=90.0/90.0")
                && m.contains("equipment=[minecraft:diamond_sword") && m.endsWith("tags=[BrilaVanProcessed]")));
        assertTrue(late.stream().anyMatch(m -> m.contains("brilavan:nightmare_commander name=- health=200.0/200.0")));
    }

    @Test
    void customZombiesHaveTheirOwnAttributes(@TempDir Path dir) throws Exception {
        List<String> mobs = entities(Start.run(dir, "brilavan set_stage 5", "summon brilavan:elite_hunter_zombie",
                "summon brilavan:nightmare_commander", "data"));
        assertTrue(mobs.get(1).contains("name=- health=40.0/40.0 generic.max_health=40.0 generic.follow_range=64.0 generic.movement_speed=0.35 "
                + "generic.attack_damage=6.0 zombie.spawn_reinforcements=0.0 equipment=[] target=- tags=[]"), mobs.get(1));
        assertTrue(mobs.get(2).contains("name=- health=150.0/150.0 generic.max_health=150.0 generic.follow_range=100.0 generic.movement_speed=0.28 "
                + "generic.attack_damage=12.0 zombie.spawn_reinforcements=0.5 generic.knockback_resistance=0.8 equipment=[] target=- tags=[]"), mobs.get(2));
    }

    @Test
    void commanderWithATargetCallsTwoOrThreeZombiesAtMostEvery200Ticks(@TempDir Path dir) throws Exception {
        // Summoned at stage 3, the commander targets the player. The first dump, at tick 199,
        // holds only the player and the commander, since the second dump begins at index 2.
        List<String> mobs = entities(Start.run(dir, "brilavan set_stage 3", "summon brilavan:nightmare_commander", "tick 199", "data", "tick 200", "data"));
        assertTrue(mobs.get(1).contains("target=#1") && mobs.get(2).startsWith("#1 minecraft:player"), mobs.toString());
        // Each dump starts with the player and the commander, so lines past index 3 are called
        // zombies.
        int called = mobs.size() - 4;
        assertTrue(called >= 2 && called <= 3, mobs.toString());
        // Called zombies are evolved like any other zombie, here to the stage-3 Elite Zombie.
        assertTrue(mobs.get(4).contains("minecraft:zombie name='Elite Zombie (Stage 3)'"), mobs.get(4));
    }

    @Test
    void commanderWithoutATargetCallsNone(@TempDir Path dir) throws Exception {
        List<String> mobs = entities(Start.run(dir, "summon brilavan:nightmare_commander", "tick 1000", "data"));
        assertEquals(2, mobs.size());
    }

    @Test
    void zombiesTargetThePlayerOnlyFromStage3(@TempDir Path dir) throws Exception {
        List<String> mobs = entities(Start.run(dir, "brilavan set_stage 2", "summon minecraft:zombie", "summon brilavan:elite_hunter_zombie",
                "summon brilavan:nightmare_commander", "tick 1", "data", "brilavan set_stage 3", "tick 1", "data"));
        assertEquals(8, mobs.size());
        mobs.subList(1, 4).forEach(m -> assertTrue(m.contains("target=-"), m));
        // One tick after switching to stage 3, the zombie and both custom types target the player
        // #1.
        mobs.subList(5, 8).forEach(m -> assertTrue(m.contains("target=#1"), m));
    }

    @Test
    void giveHandsOutTheEvolutionCoreAndRefusesUnknownItems(@TempDir Path dir) throws Exception {
        String out = Start.run(dir, "give brilavan:evolution_core", "give minecraft:nothing", "data");
        assertTrue(out.contains("Gave 1 [brilavan:evolution_core] to Player"), out);
        assertTrue(out.contains("Unknown item: minecraft:nothing"), out);
        // The refused give adds nothing, so the player's equipment lists only the core.
        assertTrue(entities(out).get(0).contains("minecraft:player name=- health=20.0/20.0 generic.max_health=20.0 equipment=[brilavan:evolution_core]"), out);
    }
}
