// Stand-in for Minecraft's GoalSelector (class_1355): each tick starts every goal that can start.
package net.minecraft;

import java.util.*;

public class class_1355 {
    final List<class_1352> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) { goals.add(goal); }

    void tick() {
        for (class_1352 goal : goals) if (goal.method_6264()) goal.method_6269();
    }
}
