/*
 * Applies stage-based upgrades to a class_1642 mob: the attribute modifiers named Evolution Speed,
 * Health and Damage, a custom name, and equipment. applyEvolution first strips those modifiers
 * through clearModifiers. It then adds the ones for the stage through applyAttribute, raises
 * health to the new maximum and fills slots through equipArmor. The three fixed UUIDs tie
 * clearModifiers to applyAttribute, so calling applyEvolution again on the same mob replaces the
 * earlier boosts instead of adding to them.
 */
package com.brilavan.evolution;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_5134;

/**
 * Handles applying stats and equipment to mobs based on their current
 * evolution tier.
 */
public class TierManager {

    // Fixed UUIDs for attribute modifiers so they can be found and removed
    // instead of stacking
    private static final UUID SPEED_BOOST_ID = UUID.fromString("c0d8b2d0-5e6f-4b3a-9c8d-7e6f5a4b3c2d");
    private static final UUID HEALTH_BOOST_ID = UUID.fromString("a1b2c3d4-e5f6-4a5b-8c9d-0e1f2a3b4c5d");
    private static final UUID DAMAGE_BOOST_ID = UUID.fromString("f1e2d3c4-b5a6-9788-7766-554433221100");

    /**
     * STAGE_0 still removes any earlier modifiers, but keeps whatever name and equipment the mob
     * already has.
     */
    public static void applyEvolution(class_1642 mob, EvolutionManager.EvolutionStage stage) {
        // The work runs only when field_9236 of the mob's world is false.
        if (mob.method_37908().field_9236)
            return;

        // Remove modifiers from any earlier evolution before applying new ones
        clearModifiers(mob);

        // Clearing first is required because applyAttribute skips a UUID that is already present;
        // without it, a mob moving from STAGE_3 to STAGE_4 would keep its 0.25 speed amount
        // instead of 0.4.
        switch (stage) {
            case STAGE_0:
                // Default behavior, do nothing
                break;

            case STAGE_1: // Fast & Light Armor
                applyAttribute(mob, class_5134.field_23719, "Evolution Speed", 0.15,
                        class_1322.class_1323.field_6331, SPEED_BOOST_ID);
                mob.method_5665(class_2561.method_43470("Swift Zombie (Stage 1)").method_27692(class_124.field_1060));
                mob.method_5880(true);

                // Equip headgear
                mob.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8267));
                break;

            case STAGE_2: // Armored & Tougher
                applyAttribute(mob, class_5134.field_23716, "Evolution Health", 10.0,
                        class_1322.class_1323.field_6328, HEALTH_BOOST_ID);
                // Healing after the health modifier is added raises current health to the new
                // maximum, which includes the extra 10, instead of leaving the mob at its old
                // health.
                mob.method_6033(mob.method_6063()); // Full heal on spawn
                mob.method_5665(class_2561.method_43470("Armored Zombie (Stage 2)").method_27692(class_124.field_1078));
                mob.method_5880(true);

                // Equip tier 1 armor
                equipArmor(mob, 1);
                break;

            case STAGE_3: // Bonus Stats
                applyAttribute(mob, class_5134.field_23719, "Evolution Speed", 0.25,
                        class_1322.class_1323.field_6331, SPEED_BOOST_ID);
                applyAttribute(mob, class_5134.field_23721, "Evolution Damage", 4.0,
                        class_1322.class_1323.field_6328, DAMAGE_BOOST_ID);
                applyAttribute(mob, class_5134.field_23716, "Evolution Health", 20.0,
                        class_1322.class_1323.field_6328, HEALTH_BOOST_ID);

                mob.method_6033(mob.method_6063());
                mob.method_5665(class_2561.method_43470("Elite Zombie (Stage 3)").method_27692(class_124.field_1061));
                mob.method_5880(true);

                // Equip tier 2 gear
                equipArmor(mob, 2);
                break;

            // Both boss tiers get identical boosts and tier 3 gear, and unlike the lower stages
            // they set no custom name.
            case STAGE_4:
            case STAGE_5: // Boss tiers
                applyAttribute(mob, class_5134.field_23719, "Evolution Speed", 0.4,
                        class_1322.class_1323.field_6331, SPEED_BOOST_ID);
                applyAttribute(mob, class_5134.field_23721, "Evolution Damage", 10.0,
                        class_1322.class_1323.field_6328, DAMAGE_BOOST_ID);
                applyAttribute(mob, class_5134.field_23716, "Evolution Health", 50.0,
                        class_1322.class_1323.field_6328, HEALTH_BOOST_ID);

                mob.method_6033(mob.method_6063());
                equipArmor(mob, 3); // Best gear
                break;
        }
    }

    /**
     * Adds a modifier only when the mob has the attribute and no modifier with that UUID is
     * present, so a second call with a different amount leaves the first amount in place.
     */
    private static void applyAttribute(class_1309 mob, class_1320 attr, String name, double amount,
            class_1322.class_1323 op, UUID uuid) {
        class_1324 instance = mob.method_5996(attr);
        if (instance != null) {
            // Ensure we don't add duplicate modifiers
            if (instance.method_6199(uuid) == null) {
                instance.method_26837(new class_1322(uuid, name, amount, op));
            }
        }
    }

    /**
     * Removes the three modifiers by UUID; any attribute the mob lacks is skipped.
     */
    private static void clearModifiers(class_1309 mob) {
        class_1324 speed = mob.method_5996(class_5134.field_23719);
        if (speed != null)
            speed.method_6200(SPEED_BOOST_ID);

        class_1324 health = mob.method_5996(class_5134.field_23716);
        if (health != null)
            health.method_6200(HEALTH_BOOST_ID);

        class_1324 dmg = mob.method_5996(class_5134.field_23721);
        if (dmg != null)
            dmg.method_6200(DAMAGE_BOOST_ID);
    }

    /**
     * Tier 1 fills slots field_6169 and field_6174, while tiers 2 and 3 also fill field_6173. Any
     * tier of 3 or more gives the same set, and a tier of 0 or below equips nothing. Slots not
     * listed keep what the mob already holds.
     */
    private static void equipArmor(class_1642 mob, int tier) {
        if (tier == 1) {
            mob.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8267));
            mob.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8577));
        } else if (tier == 2) {
            mob.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8743));
            mob.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8523));
            mob.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8371));
        } else if (tier >= 3) {
            mob.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8805));
            mob.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8058));
            mob.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8802));
        }
    }
}
