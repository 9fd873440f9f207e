/*
 * Zombie subtype that adds a ReinforcementGoal to its goals and exposes a heavier attribute
 * builder than EliteHunterZombie. Its constructor calls method_7201(true) once.
 */
package com.brilavan.entity;

import com.brilavan.entity.ai.ReinforcementGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class NightmareCommander extends class_1642 {

    public NightmareCommander(class_1299<? extends class_1642> entityType, class_1937 world) {
        super(entityType, world);
        this.method_7201(true);
    }

    @Override
    protected void method_5959() {
        // The super call runs first so the inherited goals stay in place; the reinforcement goal
        // is then added to field_6201 with 1 as its first argument.
        super.method_5959();
        this.field_6201.method_6277(1, new ReinforcementGoal(this));
    }

    /**
     * Uses the same base builder as EliteHunterZombie with six overrides; for the matching
     * attributes it sets 150.0 against 40.0 and 12.0 against 6.0.
     */
    public static class_5132.class_5133 createCommanderAttributes() {
        return class_1642.method_26940()
                .method_26868(class_5134.field_23719, 0.28D)
                .method_26868(class_5134.field_23721, 12.0D)
                .method_26868(class_5134.field_23716, 150.0D)
                .method_26868(class_5134.field_23717, 100.0D)
                .method_26868(class_5134.field_23718, 0.8D) // very hard to knockback
                .method_26868(class_5134.field_23727, 0.5D);
    }
}
