/*
 * Client entry point that registers a class_3886 renderer, built from the given context, for both
 * ELITE_HUNTER_ZOMBIE and NIGHTMARE_COMMANDER.
 */
package com.brilavan.core;

import com.brilavan.registry.ModRegistries;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_3886;

public class BrilaVanClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Register custom entity renderers
        EntityRendererRegistry.register(ModRegistries.ELITE_HUNTER_ZOMBIE, (context) -> new class_3886(context));
        EntityRendererRegistry.register(ModRegistries.NIGHTMARE_COMMANDER, (context) -> new class_3886(context));
    }
}
