// Stand-in for Minecraft's World (class_1937): clock, seeded random and entity list.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>();
    public final class_5819 field_9229 = new class_5819(0);
    public final boolean field_9236 = false;
    public final List<class_1297> entities = new ArrayList<>();
    final MinecraftServer server;
    final class_5321<class_1937> key;
    long time, timeOfDay;

    protected class_1937(MinecraftServer server, class_5321<class_1937> key) {
        this.server = server;
        this.key = key;
    }

    public class_5321<class_1937> method_27983() { return key; }
    public MinecraftServer method_8503() { return server; }
    public long method_8510() { return time; }
    public long method_8532() { return timeOfDay; }
    /**
     * Fixed at -64; Minecraft's bottom depends on the dimension.
     */
    public int method_31607() { return -64; }
    /**
     * Ignores pos, unlike Minecraft.
     */
    public class_1266 method_8404(class_2338 pos) { return new class_1266(); }
}
