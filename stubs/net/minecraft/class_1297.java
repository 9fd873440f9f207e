// Stand-in for Minecraft's Entity (class_1297).
package net.minecraft;

import java.util.*;

public abstract class class_1297 {
    static int lastId;
    final int id = ++lastId;
    final class_1299<?> type;
    final class_1937 world;
    double x, y, z;
    float yaw, pitch;
    boolean removed;
    class_2561 customName;
    final Set<String> tags = new LinkedHashSet<>();
    final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    /**
     * Returns a new empty position, not the entity's block position as Minecraft does.
     */
    public class_2338 method_24515() { return new class_2338(); }
    public void method_5665(class_2561 name) { customName = name; }
    /**
     * Ignores visible; Minecraft stores whether the custom name is shown.
     */
    public void method_5880(boolean visible) {}
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public Set<String> method_5752() { return tags; }
    public boolean method_5780(String tag) { return tags.add(tag); }
    public boolean method_31481() { return removed; }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    public double method_5858(class_1297 other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }
}
