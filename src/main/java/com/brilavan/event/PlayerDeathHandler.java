/*
 * Counts player deaths. register hooks onDeath into Fabric's AFTER_DEATH event, and each
 * class_3222 that dies in a class_3218 world increments the death count in that world's
 * WorldDifficultyState.getServerState.
 */
package com.brilavan.event;

import com.brilavan.data.WorldDifficultyState;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class PlayerDeathHandler {

    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register(PlayerDeathHandler::onDeath);
    }

    private static void onDeath(class_1309 entity, class_1282 source) {
        if (entity instanceof class_3222 player) {
            // Deaths in a world that is not a class_3218 are not counted.
            if (player.method_37908() instanceof class_3218 world) {
                WorldDifficultyState state = WorldDifficultyState.getServerState(world);
                state.incrementDeaths();
            }
        }
    }
}
