/*
 * Works out a world's EvolutionStage from WorldDifficultyState and ModConfig. A forced stage
 * stored in the state takes precedence; otherwise in-game days plus half the player death count
 * are compared against the configured stage thresholds. getDifficultyMultiplier turns that stage
 * into a multiple of the configured base multiplier.
 */
package com.brilavan.evolution;

import com.brilavan.config.ModConfig;
import com.brilavan.data.WorldDifficultyState;

import net.minecraft.class_3218;

/**
 * Manages difficulty stages and evolution logic.
 */
public class EvolutionManager {

    public enum EvolutionStage {
        STAGE_0, // Vanilla
        STAGE_1, // Early
        STAGE_2, // Mid
        STAGE_3, // Late
        STAGE_4, // Elite
        STAGE_5 // Apex
    }

    public static EvolutionStage getCurrentStage(class_3218 world) {
        WorldDifficultyState state = WorldDifficultyState.getServerState(world);

        // Admin Override
        if (state.getForcedStage() != -1) {
            int forced = state.getForcedStage();
            // A forced value outside 0 to 5 is ignored, and the stage is then computed normally.
            if (forced >= 0 && forced < EvolutionStage.values().length) {
                return EvolutionStage.values()[forced];
            }
        }

        long worldTime = world.method_8532();
        int days = (int) (worldTime / 24000L);
        int deaths = state.getTotalPlayerDeaths();

        ModConfig.ConfigData config = ModConfig.get();

        // Calculate effective difficulty factor
        int effectiveDays = days + (int) (deaths * 0.5); // Every 2 deaths = +1 virtual day

        // Thresholds are tested from the highest down, so the first one reached wins. For example,
        // method_8532 of 170000 gives 7 days, and with 5 deaths that becomes 7 + (int) 2.5 = 9
        // effective days.
        if (effectiveDays >= config.stage5Days)
            return EvolutionStage.STAGE_5;
        if (effectiveDays >= config.stage4Days)
            return EvolutionStage.STAGE_4;
        if (effectiveDays >= config.stage3Days)
            return EvolutionStage.STAGE_3;
        if (effectiveDays >= config.stage2Days)
            return EvolutionStage.STAGE_2;
        if (effectiveDays >= config.stage1Days)
            return EvolutionStage.STAGE_1;
        return EvolutionStage.STAGE_0;
    }

    /**
     * Recomputes the stage on each call; with a base of 1.0, STAGE_3 gives 2.0 and STAGE_5 gives
     * 5.0.
     */
    public static double getDifficultyMultiplier(class_3218 world) {
        // Scale multipliers based on stage
        EvolutionStage stage = getCurrentStage(world);
        double base = ModConfig.get().difficultyMultiplier;

        switch (stage) {
            case STAGE_0:
                return base;
            case STAGE_1:
                return base * 1.2;
            case STAGE_2:
                return base * 1.5;
            case STAGE_3:
                return base * 2.0;
            case STAGE_4:
                return base * 3.0;
            case STAGE_5:
                return base * 5.0;
            default:
                return base;
        }
    }
}
