// Stand-in for Minecraft's ServerWorld (class_3218): ticks mobs and fires the world tick and entity load events.
package net.minecraft;

import java.util.ArrayList;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    final class_26 states;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_26 states) {
        super(server, key);
        this.states = states;
    }

    public class_26 method_17983() { return states; }
    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }

    /**
     * Always adds and returns true; Minecraft refuses an entity whose UUID is already loaded.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        ServerEntityEvents.ENTITY_LOAD.listeners.forEach(l -> l.onLoad(entity, this));
        return true;
    }

    public void tick() {
        time++;
        timeOfDay++;
        for (class_1297 e : new ArrayList<>(entities)) if (e instanceof class_1308 mob && !mob.removed) mob.tick();
        ServerTickEvents.END_WORLD_TICK.listeners.forEach(l -> l.onEndTick(this));
    }
}
