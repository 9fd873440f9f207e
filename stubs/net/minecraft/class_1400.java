// Stand-in for Minecraft's ActiveTargetGoal (class_1400): targets the nearest living entity of a class.
package net.minecraft;

import java.util.Comparator;

public class class_1400<T extends class_1309> extends class_1352 {
    final class_1308 mob;
    final Class<T> targetClass;
    class_1309 found;

    /**
     * Ignores checkVisibility; unlike Minecraft, targets at any distance and tries every tick.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
    }

    public boolean method_6264() {
        found = mob.world.entities.stream().filter(e -> e != mob && targetClass.isInstance(e))
                .map(targetClass::cast).min(Comparator.comparingDouble(mob::method_5858)).orElse(null);
        return found != null;
    }

    public void method_6269() { mob.target = found; }
}
