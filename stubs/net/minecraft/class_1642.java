// Stand-in for Minecraft's ZombieEntity (class_1642).
package net.minecraft;

public class class_1642 extends class_1588 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) { super(type, world); }

    @Override
    protected void method_5959() { field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true)); }

    /**
     * Does nothing here; Minecraft's zombie adds or removes its door-breaking goal.
     */
    public void method_7201(boolean canBreakDoors) {}

    public static class_5132.class_5133 method_26940() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20).method_26868(class_5134.field_23717, 35)
                .method_26868(class_5134.field_23719, 0.23).method_26868(class_5134.field_23721, 3).method_26868(class_5134.field_23727, 0);
    }
}
