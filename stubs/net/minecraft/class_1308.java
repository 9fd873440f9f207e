// Stand-in for Minecraft's MobEntity (class_1308): goal selectors filled by initGoals, and a target.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    class_1309 target;

    protected class_1308(class_1299<?> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() {}
    public class_1309 method_5968() { return target; }
    /**
     * Only returns data, skipping the follow-range bonus and handedness Minecraft rolls here.
     */
    public Object method_5943(class_3218 world, class_1266 difficulty, class_3730 reason, Object data, class_2487 nbt) { return data; }

    void tick() {
        field_6185.tick();
        field_6201.tick();
    }
}
