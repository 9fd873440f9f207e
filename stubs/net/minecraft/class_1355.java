// Stand-in for Minecraft's GoalSelector (class_1355): each tick starts every goal that can start.
package net.minecraft;

import java.util.*;

public class class_1355 {
    final Set<class_4135> goals = new LinkedHashSet<>();

    public void method_6277(int priority, class_1352 goal) { goals.add(new class_4135(priority, goal)); }
    public void method_6280(class_1352 goal) { goals.removeIf(g -> g.method_19058() == goal); }
    public Set<class_4135> method_35115() { return goals; }

    void tick() {
        for (class_4135 goal : goals) if (goal.method_19058().method_6264()) goal.method_19058().method_6269();
    }
}
