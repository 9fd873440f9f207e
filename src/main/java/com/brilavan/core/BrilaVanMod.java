/*
 * Server-side entry point. On initialize it loads the config, registers entities and attributes,
 * then hooks in the command tree, an end-of-tick handler for each world, and the spawn and death
 * handlers, logging before and after. The config is loaded before anything else is registered.
 */
package com.brilavan.core;

import com.brilavan.command.ModCommands;
import com.brilavan.config.ModConfig;
import com.brilavan.event.EntitySpawnHandler;
import com.brilavan.event.PlayerDeathHandler;
import com.brilavan.event.ServerTickHandler;
import com.brilavan.registry.ModRegistries;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrilaVanMod implements ModInitializer {

    public static final String MOD_ID = "brilavan";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Mob Evolution: Adaptive Nightmare System");

        // Load configuration
        ModConfig.load();

        // Register entities and attributes
        ModRegistries.registerAll();

        // Register commands
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Runs whenever the command callback fires, not during onInitialize, so the tree is
            // added to each dispatcher handed in; the registry access and environment arguments
            // are ignored.
            ModCommands.register(dispatcher);
        });

        // Register world tick handler
        ServerTickEvents.END_WORLD_TICK.register(ServerTickHandler::onWorldTick);

        // Register entity spawn handler
        EntitySpawnHandler.register();

        // Register player death handler
        PlayerDeathHandler.register();

        LOGGER.info("Mob Evolution Initialized Successfully");
    }
}
