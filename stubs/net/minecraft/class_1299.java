// Stand-in for Minecraft's EntityType (class_1299): a factory with its default attributes.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1642> field_6051 = class_2378.method_10230(class_7923.field_41177,
            new class_2960("minecraft", "zombie"), new class_1299<>(class_1642::new, class_1642.method_26940()));
    public static final class_1299<class_3222> field_6097 = class_2378.method_10230(class_7923.field_41177,
            new class_2960("minecraft", "player"), new class_1299<>(class_3222::new, new class_5132.class_5133().method_26868(class_5134.field_23716, 20)));

    final class_4049<T> factory;
    /**
     * Minecraft's EntityType holds no attributes, since defaults live in a separate registry.
     */
    public class_5132.class_5133 attributes;

    public class_1299(class_4049<T> factory, class_5132.class_5133 attributes) {
        this.factory = factory;
        this.attributes = attributes;
    }

    public T method_5883(class_1937 world) { return factory.create(this, world); }

    public String toString() { return class_7923.field_41177.getId(this); }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
