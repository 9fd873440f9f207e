/*
 * Keeps one static ConfigData. load either replaces it with what Gson reads from
 * config/brilavan.json, resolved against the working directory, or, when that file is missing,
 * creates the folder and writes the current values pretty-printed. get returns whichever object is
 * current, which holds the defaults until load replaces it.
 */
package com.brilavan.config;

import com.brilavan.core.BrilaVanMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Settings read from config/brilavan.json in the game directory, written with the defaults when
 * the file is absent.
 */
public class ModConfig {

    private static final Path FILE = Path.of("config", "brilavan.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ConfigData config = new ConfigData();

    public static class ConfigData {
        public boolean enableEvolution = true;
        public boolean enableBloodMoon = true;
        public double bloodMoonChance = 0.1;
        public double difficultyMultiplier = 1.0;
        public int stage1Days = 3;
        public int stage2Days = 6;
        public int stage3Days = 10;
        public int stage4Days = 15;
        public int stage5Days = 20;
    }

    public static void load() {
        try {
            if (Files.exists(FILE)) {
                try (Reader reader = Files.newBufferedReader(FILE)) {
                    // Gson builds the object through the no-argument constructor, so keys absent
                    // from the file keep their defaults; for example {"enableEvolution": false}
                    // leaves bloodMoonChance at 0.1.
                    config = GSON.fromJson(reader, ConfigData.class);
                }
            } else {
                Files.createDirectories(FILE.getParent());
                Files.writeString(FILE, GSON.toJson(config));
            }
        } catch (IOException e) {
            // Only IOException is caught here, and config then keeps its previous object.
            BrilaVanMod.LOGGER.error("Could not load config " + FILE, e);
        }
    }

    public static ConfigData get() {
        return config;
    }
}
