// Stand-in for Minecraft's Item (class_1792) and Item.Settings.
package net.minecraft;

public class class_1792 {
    public class_1792(class_1793 settings) {}

    public String toString() { return class_7923.field_41178.getId(this); }

    public static class class_1793 {}
}
