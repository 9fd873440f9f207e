/*
 * Upgrades class_1642 mobs as they are loaded into a server world, using the current
 * EvolutionManager stage. register hooks onEntityLoad into Fabric's ENTITY_LOAD event.
 * onEntityLoad skips the mod's own mob types and mobs that already carry PROCESSED_TAG. For any
 * other mob it either lets shouldReplace roll for a swap, with replaceEntity spawning an
 * EliteHunterZombie or NightmareCommander in its place, or hands the mob to
 * TierManager.applyEvolution. Both paths tag the result, so a mob is handled once even though the
 * event fires again each time it is loaded.
 */
package com.brilavan.event;

import com.brilavan.config.ModConfig;
import com.brilavan.entity.EliteHunterZombie;
import com.brilavan.entity.NightmareCommander;
import com.brilavan.evolution.EvolutionManager;
import com.brilavan.evolution.TierManager;
import com.brilavan.registry.ModRegistries;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1642;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

public class EntitySpawnHandler {

    /**
     * Tag added with method_5780 and checked through method_5752 to mark a mob as already handled.
     */
    private static final String PROCESSED_TAG = "BrilaVanProcessed";

    /**
     * Needs to run once at mod initialisation, before worlds start loading the mobs that should be
     * upgraded.
     */
    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register(EntitySpawnHandler::onEntityLoad);
    }

    private static void onEntityLoad(class_1297 entity, class_3218 world) {
        if (!ModConfig.get().enableEvolution) return;

        // Only affect zombies, skipping the mod's own custom zombies
        if (entity instanceof class_1642 && !(entity instanceof EliteHunterZombie)
                && !(entity instanceof NightmareCommander)) {
            // Without this check, every reload of a mob would roll for replacement again and
            // reapply its tier.
            if (entity.method_5752().contains(PROCESSED_TAG)) {
                return;
            }

            class_1642 zombie = (class_1642) entity;
            EvolutionManager.EvolutionStage stage = EvolutionManager.getCurrentStage(world);

            if (shouldReplace(zombie, stage, world)) {
                replaceEntity(zombie, stage, world);
            } else {
                TierManager.applyEvolution(zombie, stage);
                zombie.method_5780(PROCESSED_TAG);
            }
        }
    }

    /**
     * Returns true only for STAGE_3 to STAGE_5, comparing one uniform roll in [0,1) against 0.1,
     * 0.2 or 0.3; for example, at STAGE_4 a roll of 0.15 is below 0.2, so the mob is replaced.
     */
    private static boolean shouldReplace(class_1642 zombie, EvolutionManager.EvolutionStage stage, class_3218 world) {
        // Logic to decide if we spawn a special entity instead of default
        if (zombie.method_23318() < world.method_31607())
            return false; // Below the world's bottom

        // Chance based on stage
        double chance = world.field_9229.method_43058(); // 0.0 to 1.0

        switch (stage) {
            case STAGE_3:
                return chance < 0.1; // 10% chance for Elite
            case STAGE_4:
                return chance < 0.2; // 20% chance
            case STAGE_5:
                return chance < 0.3; // 30% chance
            default:
                return false;
        }
    }

    /**
     * Makes a second, independent roll, so at STAGE_5 about 0.3 × 0.05 = 1.5% of handled mobs
     * become a NIGHTMARE_COMMANDER. The copy takes the original's position and rotations and is
     * initialised through method_5943 with the local difficulty at the original's block position.
     * It is then scaled and tagged, and is added to the world before the original is removed
     * through method_31472.
     */
    private static void replaceEntity(class_1642 original, EvolutionManager.EvolutionStage stage, class_3218 world) {
        // Despawn original (or remove silently) and spawn new
        if (original.method_31481())
            return;

        class_1642 newEntity = null;
        double chance = world.field_9229.method_43058();

        if (stage == EvolutionManager.EvolutionStage.STAGE_5) {
            if (chance < 0.05) { // Rare boss spawn
                newEntity = ModRegistries.NIGHTMARE_COMMANDER.method_5883(world);
            } else {
                newEntity = ModRegistries.ELITE_HUNTER_ZOMBIE.method_5883(world);
            }
        } else if (stage == EvolutionManager.EvolutionStage.STAGE_4 || stage == EvolutionManager.EvolutionStage.STAGE_3) {
            newEntity = ModRegistries.ELITE_HUNTER_ZOMBIE.method_5883(world);
        }

        if (newEntity != null) {
            newEntity.method_5808(original.method_23317(), original.method_23318(), original.method_23321(),
                    original.method_36454(), original.method_36455());
            newEntity.method_5943(world, world.method_8404(original.method_24515()), class_3730.field_16459, null,
                    null);
            // Apply tier scaling to custom entity too
            TierManager.applyEvolution(newEntity, stage);

            // Tagging before method_8649 adds the mob to the world means it is already marked when
            // the load event sees it.
            newEntity.method_5780(PROCESSED_TAG); // Mark processed
            world.method_8649(newEntity);

            original.method_31472(); // Remove vanilla
        }
    }
}
