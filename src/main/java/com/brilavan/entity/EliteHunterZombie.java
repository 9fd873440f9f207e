/*
 * Zombie subtype with no behavior of its own; it differs only in the attribute builder it exposes.
 */
package com.brilavan.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class EliteHunterZombie extends class_1642 {

    public EliteHunterZombie(class_1299<? extends class_1642> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Starts from class_1642.method_26940 and overrides four attributes, the last being the 64.0
     * follow range.
     */
    public static class_5132.class_5133 createZombieAttributes() {
        return class_1642.method_26940()
                .method_26868(class_5134.field_23719, 0.35D)
                .method_26868(class_5134.field_23721, 6.0D)
                .method_26868(class_5134.field_23716, 40.0D)
                .method_26868(class_5134.field_23717, 64.0D); // Follow range
    }
}
