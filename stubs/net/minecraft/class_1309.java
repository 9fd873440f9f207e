// Stand-in for Minecraft's LivingEntity (class_1309): attributes and health.
package net.minecraft;

import java.util.*;

public abstract class class_1309 extends class_1297 {
    final Map<class_1320, class_1324> attributes = new LinkedHashMap<>();
    float health;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        type.attributes.values.forEach((attribute, base) -> attributes.put(attribute, new class_1324(base)));
        health = method_6063();
    }

    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); }
    public float method_6063() { return (float) attributes.get(class_5134.field_23716).method_6194(); }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    /**
     * Returns the world's shared random, whereas each Minecraft entity has its own.
     */
    public class_5819 method_6051() { return world.field_9229; }

    public String toString() {
        StringBuilder line = new StringBuilder("#" + id + " " + type + " name=" + (customName == null ? "-" : "'" + customName.getString() + "'")
                + " health=" + health + "/" + method_6063());
        attributes.forEach((attribute, instance) -> line.append(" ").append(attribute.id()).append("=").append(instance.method_6194()));
        line.append(" equipment=").append(equipment.values());
        if (this instanceof class_1308 mob) line.append(" target=").append(mob.target == null ? "-" : "#" + mob.target.id);
        return line.append(" tags=").append(tags).toString();
    }
}
