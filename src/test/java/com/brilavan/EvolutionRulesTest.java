/*
 * Unit tests that call EvolutionManager, WorldDifficultyState and the spawn handler directly on a
 * MinecraftServer made in a temporary directory, without the launcher. They check the stage rule
 * of days plus half the deaths, and that a forced stage overrides it only within 0 to 5. They also
 * check that a zombie passed in twice keeps its first evolution, and that state saved without a
 * forced stage reads back as -1.
 */
package com.brilavan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brilavan.data.WorldDifficultyState;
import com.brilavan.event.EntitySpawnHandler;
import com.brilavan.evolution.EvolutionManager;
import com.brilavan.evolution.EvolutionManager.EvolutionStage;
import java.nio.file.Path;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EvolutionRulesTest {

    @Test
    void stageComesFromDaysAndHalfTheDeathsAgainstTheThresholds(@TempDir Path dir) {
        class_3218 world = new MinecraftServer(dir).method_3847(class_1937.field_25179);
        // 5 × 24000 ticks is five days, past the default stage1Days of 3 but short of stage2Days
        // of 6.
        for (int i = 0; i < 5 * 24000; i++) world.tick();
        assertEquals(EvolutionStage.STAGE_1, EvolutionManager.getCurrentStage(world));
        // Half of three deaths is added to the 5 days, reaching the default stage2Days threshold
        // of 6.
        WorldDifficultyState.getServerState(world).setTotalPlayerDeaths(3);
        assertEquals(EvolutionStage.STAGE_2, EvolutionManager.getCurrentStage(world));
    }

    @Test
    void forcedStageWinsOnlyWithinZeroToFive(@TempDir Path dir) {
        class_3218 world = new MinecraftServer(dir).method_3847(class_1937.field_25179);
        WorldDifficultyState state = WorldDifficultyState.getServerState(world);
        state.setForcedStage(3);
        assertEquals(EvolutionStage.STAGE_3, EvolutionManager.getCurrentStage(world));
        assertEquals(2.0, EvolutionManager.getDifficultyMultiplier(world));
        state.setForcedStage(6);
        // 6 lies outside 0 to 5, so it is ignored and the new world computes STAGE_0.
        assertEquals(EvolutionStage.STAGE_0, EvolutionManager.getCurrentStage(world));
    }

    @Test
    void zombieLoadedAgainIsNotEvolvedAgain(@TempDir Path dir) {
        EntitySpawnHandler.register();
        class_3218 world = new MinecraftServer(dir).method_3847(class_1937.field_25179);
        WorldDifficultyState.getServerState(world).setForcedStage(1);
        class_1642 zombie = class_1299.field_6051.method_5883(world);
        world.method_8649(zombie);
        WorldDifficultyState.getServerState(world).setForcedStage(2);
        // Passing the same zombie to method_8649 again after raising the forced stage must leave
        // it as evolved at stage 1, not stage 2.
        world.method_8649(zombie);
        assertTrue(zombie.toString().contains("name='Swift Zombie (Stage 1)' health=20.0/20.0"), zombie.toString());
    }

    @Test
    void savedStateWithoutForcedStageIsDynamic() {
        assertEquals(-1, WorldDifficultyState.createFromNbt(new class_2487()).getForcedStage());
    }
}
