// Stand-in for Minecraft's server: one overworld and one player, driven by console lines on stdin.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.nio.file.Path;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.*;

public class MinecraftServer {
    final class_3218 overworld;
    final class_3222 player;
    final class_3324 playerManager = new class_3324();
    final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(Path dir) {
        overworld = new class_3218(this, class_1937.field_25179, new class_26(dir.resolve("data")));
        player = class_1299.field_6097.method_5883(overworld);
        overworld.entities.add(player);
        // Listeners get null for registry access, which Minecraft always supplies.
        CommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(dispatcher, null, class_2170.class_5364.field_25423));
    }

    public class_3324 method_3760() { return playerManager; }
    /**
     * Any other key gives null; Minecraft's server also holds the nether and end.
     */
    public class_3218 method_3847(class_5321<class_1937> key) { return key == class_1937.field_25179 ? overworld : null; }

    public static void main() throws IOException {
        EntityRendererRegistry.FACTORIES.forEach((type, factory) ->
                System.out.println("Renderer for " + type + ": " + factory.create(new class_5617.class_5618()).getClass().getSimpleName()));
        MinecraftServer server = new MinecraftServer(Path.of("world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.run(line.trim());
            } catch (CommandSyntaxException | RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
        server.overworld.method_17983().save();
    }

    void run(String line) throws CommandSyntaxException, IOException {
        if (line.startsWith("/")) {
            dispatcher.execute(line.substring(1), new class_2168(this, 0));
            return;
        }
        String[] args = line.split(" +");
        switch (args[0]) {
            case "tick" -> {
                for (int i = Integer.parseInt(args[1]); i > 0; i--) overworld.tick();
            }
            case "sleep" -> {
                long morning = overworld.method_8532() + 24000;
                overworld.method_29199(morning - morning % 24000);
                overworld.tick();
            }
            case "summon" -> {
                class_1299<?> type = class_7923.field_41177.get(args[1]);
                if (type == null) throw new IllegalArgumentException("Unknown entity: " + args[1]);
                overworld.method_8649(type.method_5883(overworld));
                System.out.println("Summoned new " + type);
            }
            // Fires only the after-death callback; the player keeps its health and stays in the
            // world, unlike a real kill.
            case "kill" -> ServerLivingEntityEvents.AFTER_DEATH.listeners.forEach(l -> l.afterDeath(player, new class_1282()));
            case "give" -> {
                class_1792 item = class_7923.field_41178.get(args[1]);
                if (item == null) throw new IllegalArgumentException("Unknown item: " + args[1]);
                player.method_5673(class_1304.field_6173, new class_1799(item));
                System.out.println("Gave 1 [" + item + "] to Player");
            }
            case "data" -> overworld.entities.forEach(System.out::println);
            case "save-all" -> overworld.method_17983().save();
            default -> dispatcher.execute(line, new class_2168(this, 4));
        }
    }
}
