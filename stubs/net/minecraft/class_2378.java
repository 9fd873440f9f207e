// Stand-in for Minecraft's Registry (class_2378): entries by id.
package net.minecraft;

import java.util.*;

public class class_2378<T> {
    final Map<String, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // Overwrites a duplicate id; Minecraft's register rejects it.
        registry.entries.put(id.toString(), entry);
        return entry;
    }

    public T get(String id) { return entries.get(id); }

    public String getId(T entry) {
        return entries.entrySet().stream().filter(e -> e.getValue() == entry).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
