// Stand-in for Minecraft's NbtCompound (class_2487): a map, saved as JSON.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> {
    public boolean method_10545(String key) { return containsKey(key); }
    /**
     * A non-number value throws here, where Minecraft returns 0.
     */
    public int method_10550(String key) { return ((Number) getOrDefault(key, 0)).intValue(); }
    public long method_10537(String key) { return ((Number) getOrDefault(key, 0)).longValue(); }
    public boolean method_10577(String key) { return Boolean.TRUE.equals(get(key)); }
    public void method_10569(String key, int value) { put(key, value); }
    public void method_10544(String key, long value) { put(key, value); }
    public void method_10556(String key, boolean value) { put(key, value); }
}
