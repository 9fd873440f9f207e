package com.brilavan.event;

import com.brilavan.config.ModConfig;
import com.brilavan.data.WorldDifficultyState;

import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * Starts and ends the Blood Moon on the overworld's day cycle.
 */
public class ServerTickHandler {

    // Time of day and world time of the previous overworld tick.
    private static long lastTimeOfDay, lastWorldTime = -1;

    public static void onWorldTick(class_3218 world) {
        if (world.method_27983() != class_1937.field_25179)
            return; // Only tick the overworld

        MinecraftServer server = world.method_8503();
        WorldDifficultyState state = WorldDifficultyState.getServerState(world);

        long time = world.method_8532();
        // Sleeping through the night moves the time of day on by more than one tick.
        long previous = world.method_8510() == lastWorldTime + 1 ? lastTimeOfDay : time - 1;
        lastTimeOfDay = time;
        lastWorldTime = world.method_8510();

        // Blood Moon Logic
        // Night starts at 13000. We check for Blood Moon end at 23000.

        if (time % 24000 == 13000) {
            // Night start
            handleBloodMoonCheck(world, state);
        }

        // The start check fires only on a tick whose time lands exactly on 13000; the end check fires
        // on the tick that reaches 23000 or passes it, as sleeping through the night does.
        if (Math.floorDiv(time - 23000, 24000) > Math.floorDiv(previous - 23000, 24000)) {
            // End of night (Sunrise approaching)
            if (state.isBloodMoonActive()) {
                state.setBloodMoonActive(false);
                server.method_3760().method_43514(
                        class_2561.method_43470("The Blood Moon fades...")
                                .method_27692(class_124.field_1060),
                        false);
            }
        }
    }

    private static void handleBloodMoonCheck(class_3218 world, WorldDifficultyState state) {
        if (!ModConfig.get().enableBloodMoon)
            return;

        // The roll is in [0, 1). A bloodMoonChance of 0 never starts a Blood Moon, and 1 or more
        // starts one every night.
        if (world.field_9229.method_43058() < ModConfig.get().bloodMoonChance) {
            state.setBloodMoonActive(true);
            state.setLastBloodMoonTime(world.method_8510());

            world.method_8503().method_3760()
                    .method_43514(class_2561.method_43470("The Blood Moon is rising!")
                            .method_27695(class_124.field_1061,
                                    class_124.field_1067),
                            false);
        }
    }
}
