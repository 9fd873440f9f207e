/*
 * Changes the target goals that method_5959 sets on class_1642: once that method finishes, its
 * priority-2 class_1400 goals are removed and one priority-1 class_1400 aimed at class_1657 is
 * added in their place. That replacement goal can only start in a class_3218 world once
 * EvolutionManager reports STAGE_3 or a later stage.
 */
package com.brilavan.mixin;

import com.brilavan.evolution.EvolutionManager;

import net.minecraft.class_1299;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1642.class)
public abstract class ZombieEntityMixin extends class_1588 {

    /**
     * Only forwards both arguments so that this abstract class can extend class_1588.
     */
    protected ZombieEntityMixin(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * The matching goals are collected with toList before any is removed, so the goal set is not
     * changed while its stream is still being read.
     */
    @Inject(method = "method_5959", at = @At("TAIL"))
    protected void injectCustomGoals(CallbackInfo ci) {
        // Added at the end of method_5959, after the goals set there, at priority 1. The player target
        // that method_5959 set at priority 2 is removed, so this one alone decides.
        this.field_6185.method_35115().stream().filter(goal -> goal.method_19057() == 2 && goal.method_19058() instanceof class_1400)
                .toList().forEach(goal -> this.field_6185.method_6280(goal.method_19058()));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true) {
            @Override
            public boolean method_6264() {
                // ne cible les joueurs qu'à partir du stade 3
                if (ZombieEntityMixin.this.method_37908() instanceof class_3218) {
                    EvolutionManager.EvolutionStage stage = EvolutionManager.getCurrentStage(
                            (class_3218) ZombieEntityMixin.this.method_37908()
                    );
                    // Compares declaration order: any stage declared before STAGE_3 blocks the
                    // start, and STAGE_3 or any later stage falls through to the base check.
                    if (stage.ordinal() < EvolutionManager.EvolutionStage.STAGE_3.ordinal()) {
                        return false;
                    }
                }
                // In a world that is not a class_3218, the stage check is skipped, so the goal
                // starts like a plain class_1400.
                return super.method_6264();
            }
        });
    }
}
