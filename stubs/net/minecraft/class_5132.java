// Stand-in for Minecraft's DefaultAttributeContainer (class_5132) and its Builder.
package net.minecraft;

import java.util.*;

public class class_5132 {
    public static class class_5133 {
        final Map<class_1320, Double> values = new LinkedHashMap<>();

        public class_5133 method_26868(class_1320 attribute, double base) {
            values.put(attribute, base);
            return this;
        }
    }
}
