/*
 * Builds the mod's one item and two entity types under BrilaVanMod.MOD_ID, and gives each entity
 * type its default attributes. Both entity types are registered by static initializers when the
 * class loads. The item is only registered, and the attributes only bound, when registerAll runs,
 * so registerAll has to be called, and only once.
 */
package com.brilavan.registry;

import com.brilavan.core.BrilaVanMod;
import com.brilavan.entity.EliteHunterZombie;
import com.brilavan.entity.NightmareCommander;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public class ModRegistries {

    /**
     * Items go in before entity attributes. A second call would register the same item id again.
     */
    public static void registerAll() {
        registerItems();
        registerEntities();
    }

    /**
     * Created with default settings when the class loads, but it only enters a registry in
     * registerItems.
     */
    public static final class_1792 EVOLUTION_CORE = new class_1792(new class_1792.class_1793());

    /**
     * Registered as soon as the class initializes, with a 0.6 by 1.95 box in category field_6302,
     * built by EliteHunterZombie::new.
     */
    public static final class_1299<EliteHunterZombie> ELITE_HUNTER_ZOMBIE =
        class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(BrilaVanMod.MOD_ID, "elite_hunter_zombie"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, EliteHunterZombie::new)
                .dimensions(class_4048.method_18385(0.6f, 1.95f))
                .build()
        );

    /**
     * Same category as ELITE_HUNTER_ZOMBIE but with a larger 0.7 by 2.1 box.
     */
    public static final class_1299<NightmareCommander> NIGHTMARE_COMMANDER =
        class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(BrilaVanMod.MOD_ID, "nightmare_commander"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, NightmareCommander::new)
                .dimensions(class_4048.method_18385(0.7f, 2.1f))
                .build()
        );

    private static void registerItems() {
        class_2378.method_10230(
            class_7923.field_41178,
            new class_2960(BrilaVanMod.MOD_ID, "evolution_core"),
            EVOLUTION_CORE
        );
    }

    /**
     * Each type gets the attribute builder from its own class. Both fields are already set here,
     * because static initialization finishes before any method of this class runs.
     */
    private static void registerEntities() {
        FabricDefaultAttributeRegistry.register(
            ELITE_HUNTER_ZOMBIE,
            EliteHunterZombie.createZombieAttributes()
        );

        FabricDefaultAttributeRegistry.register(
            NIGHTMARE_COMMANDER,
            NightmareCommander.createCommanderAttributes()
        );
    }
}
