// Stand-in for Fabric API's FabricEntityTypeBuilder.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.*;

public class FabricEntityTypeBuilder<T extends class_1297> {
    final class_1299.class_4049<T> factory;

    FabricEntityTypeBuilder(class_1299.class_4049<T> factory) { this.factory = factory; }

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 group, class_1299.class_4049<T> factory) {
        return new FabricEntityTypeBuilder<>(factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) { return this; }
    /**
     * The group and dimensions never reach the built type, unlike in Fabric.
     */
    public class_1299<T> build() { return new class_1299<>(factory, null); }
}
