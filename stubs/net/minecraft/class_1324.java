// Stand-in for Minecraft's EntityAttributeInstance (class_1324): base + additions, then x(1+each multiply-total).
package net.minecraft;

import java.util.*;

public class class_1324 {
    final double base;
    final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    class_1324(double base) { this.base = base; }

    public class_1322 method_6199(UUID id) { return modifiers.get(id); }
    public void method_6200(UUID id) { modifiers.remove(id); }
    public void method_26837(class_1322 modifier) { modifiers.put(modifier.id(), modifier); }

    public double method_6194() {
        double value = base;
        for (class_1322 m : modifiers.values()) if (m.operation() == class_1322.class_1323.field_6328) value += m.value();
        for (class_1322 m : modifiers.values()) if (m.operation() == class_1322.class_1323.field_6331) value *= 1 + m.value();
        // Returns the value unclamped, unlike Minecraft, which clamps it to the attribute's range.
        return value;
    }
}
