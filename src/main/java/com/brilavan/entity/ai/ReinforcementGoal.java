/*
 * AI goal that lets a NightmareCommander spawn a few zombies around itself. method_6264 checks a
 * 200-tick cooldown, a non-null method_5968 and a random roll. method_6269 then records the time
 * and spawns 2 or 3 zombies near the commander. Each commander builds its own goal, so
 * lastSpawnTime and the cooldown are per commander.
 */
package com.brilavan.entity.ai;

import com.brilavan.entity.NightmareCommander;

import net.minecraft.class_1299;
import net.minecraft.class_1352;
import net.minecraft.class_1642;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

public class ReinforcementGoal extends class_1352 {

    private final NightmareCommander commander;
    private long lastSpawnTime = 0;

    public ReinforcementGoal(NightmareCommander commander) {
        this.commander = commander;
    }

    @Override
    public boolean method_6264() {
        // lastSpawnTime starts at 0, so the first start needs method_8510 to reach 200. After a
        // spawn at 1000, a check at 1150 fails (150 < 200), and one at 1200 can pass.
        long time = commander.method_37908().method_8510();
        // At most once every 10 seconds (200 ticks)
        if (time - lastSpawnTime < 200) {
            return false;
        }
        
        // Target must exist
        return commander.method_5968() != null && commander.method_6051().method_43048(40) == 0;
    }

    @Override
    public void method_6269() {
        // Recorded before the world check, so the cooldown restarts even when no zombie can be
        // spawned.
        lastSpawnTime = commander.method_37908().method_8510();
        if (commander.method_37908() instanceof class_3218) {
            class_3218 world = (class_3218) commander.method_37908();
            
            // Spawn 2-3 vanilla zombies to act as reinforcements
            int count = 2 + commander.method_6051().method_43048(2);
            for (int i = 0; i < count; i++) {
                class_1642 minion = class_1299.field_6051.method_5883(world);
                // A null result skips that zombie without retrying, so fewer than count may
                // appear.
                if (minion != null) {
                    // Offsets span 4 blocks centered on the commander: a roll of 0.9 gives +1.6
                    // and 0.1 gives -1.6. Y is the commander's own.
                    double offsetX = (commander.method_6051().method_43058() - 0.5) * 4.0;
                    double offsetZ = (commander.method_6051().method_43058() - 0.5) * 4.0;
                    minion.method_5808(
                        commander.method_23317() + offsetX,
                        commander.method_23318(),
                        commander.method_23321() + offsetZ,
                        0.0f, 0.0f
                    );
                    // Properly setup minion difficulty
                    minion.method_5943(world, world.method_8404(commander.method_24515()), class_3730.field_16463, null, null);
                    // Added only after positioning and method_5943, so the zombie enters the world
                    // already set up.
                    world.method_8649(minion);
                }
            }
        }
    }
}
