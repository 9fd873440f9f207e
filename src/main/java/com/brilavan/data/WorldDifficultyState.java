/*
 * Persistent per-server difficulty record: the death total, the blood moon flag and its start
 * time, and an optional forced evolution stage. getServerState loads or creates it under a single
 * ID. createFromNbt and method_75 convert it from and to an NBT tag using matching keys. Each
 * mutator calls method_80 after changing its field, while the getters do not.
 */
package com.brilavan.data;

import com.brilavan.core.BrilaVanMod;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

public class WorldDifficultyState extends class_18 {

    private static final String ID = "brilavan_difficulty";

    private int totalPlayerDeaths = 0;
    private long lastBloodMoonTime = 0;
    private boolean isBloodMoonActive = false;
    private int forcedStage = -1; // -1 means dynamic, 0+ means forced stage

    /**
     * Whatever world is passed, the lookup goes through its server to the world keyed by
     * class_1937.field_25179, so every caller shares the state stored there. If that world is
     * null, a new default instance is returned (0 deaths, no blood moon, forced stage -1), not one
     * fetched from any store.
     */
    public static WorldDifficultyState getServerState(class_3218 world) {
        class_3218 overworld = world.method_8503().method_3847(class_1937.field_25179);
        if (overworld == null) return new WorldDifficultyState();

        return overworld.method_17983().method_17924(
                WorldDifficultyState::createFromNbt,
                WorldDifficultyState::new,
                ID
        );
    }

    public static WorldDifficultyState createFromNbt(class_2487 tag) {
        WorldDifficultyState state = new WorldDifficultyState();
        state.totalPlayerDeaths = tag.method_10550("TotalPlayerDeaths");
        state.lastBloodMoonTime = tag.method_10537("LastBloodMoonTime");
        state.isBloodMoonActive = tag.method_10577("IsBloodMoonActive");
        // Guarded so that a tag without ForcedStage keeps the -1 default; the other three keys are
        // read unconditionally.
        if (tag.method_10545("ForcedStage")) {
            state.forcedStage = tag.method_10550("ForcedStage");
        }
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        nbt.method_10569("TotalPlayerDeaths", totalPlayerDeaths);
        nbt.method_10544("LastBloodMoonTime", lastBloodMoonTime);
        nbt.method_10556("IsBloodMoonActive", isBloodMoonActive);
        nbt.method_10569("ForcedStage", forcedStage);
        return nbt;
    }

    // Getters and setters
    public void incrementDeaths() {
        this.totalPlayerDeaths++;
        this.method_80();
        BrilaVanMod.LOGGER.info("Total player deaths increased to: " + totalPlayerDeaths);
    }

    public void setTotalPlayerDeaths(int deaths) {
        this.totalPlayerDeaths = deaths;
        this.method_80();
    }

    public int getTotalPlayerDeaths() {
        return totalPlayerDeaths;
    }

    public void setBloodMoonActive(boolean active) {
        this.isBloodMoonActive = active;
        this.method_80();
    }

    public boolean isBloodMoonActive() {
        return isBloodMoonActive;
    }

    public void setLastBloodMoonTime(long time) {
        this.lastBloodMoonTime = time;
        this.method_80();
    }

    public long getLastBloodMoonTime() {
        return lastBloodMoonTime;
    }

    /**
     * No range check here; only the set_stage command limits values to -1 through 5.
     */
    public void setForcedStage(int stage) {
        this.forcedStage = stage;
        this.method_80();
    }

    public int getForcedStage() {
        return forcedStage;
    }
}
