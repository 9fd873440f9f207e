// Stand-in for Minecraft's ServerCommandSource (class_2168): the console or the player, with a permission level.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    final MinecraftServer server;
    final int level;

    public class_2168(MinecraftServer server, int level) {
        this.server = server;
        this.level = level;
    }

    public MinecraftServer method_9211() { return server; }
    public class_3218 method_9225() { return server.method_3847(class_1937.field_25179); }
    public boolean method_9259(int level) { return this.level >= level; }
    /**
     * Prints the text and ignores broadcastToOps, which Minecraft uses to notify other operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { System.out.println(feedback.get().getString()); }
}
