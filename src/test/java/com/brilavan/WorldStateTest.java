/*
 * End-to-end tests of the saved world state and the brilavan command, run through the launcher.
 * They cover the status report, set_deaths and set_stage with their bounds, manual and natural
 * blood moons, and death counting. They also check that the state is read back on a second run in
 * the same directory. Assertions match raw output, so several pin consecutive status lines.
 */
package com.brilavan;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldStateTest {

    @Test
    void statusShowsStageDeathsBloodMoonAndWholeDays(@TempDir Path dir) throws Exception {
        // 50000 ticks is two whole days plus 2000 ticks, shown as World Day 2; with blood moons
        // disabled the report says false.
        String out = Start.run(Start.config(dir, "{\"enableBloodMoon\": false}"), "tick 50000", "brilavan status");
        assertTrue(out.contains("Current Stage: STAGE_0\nTotal Player Deaths: 0\nBlood Moon Active: false\nWorld Day: 2"), out);
        assertFalse(out.contains("(Forced Stage"), out);
    }

    @Test
    void setDeathsOverwritesTheTotal(@TempDir Path dir) throws Exception {
        String out = Start.run(dir, "brilavan set_deaths 7", "brilavan status");
        assertTrue(out.contains("Set total player deaths to: 7"), out);
        assertTrue(out.contains("Total Player Deaths: 7"), out);
    }

    @Test
    void setStageForcesAndMinusOneClears(@TempDir Path dir) throws Exception {
        String out = Start.run(dir, "brilavan set_stage 4", "brilavan status", "brilavan set_stage -1", "brilavan status");
        // Forcing adds a (Forced Stage: n) line right after Current Stage. -1 removes it, and the
        // stage falls back to the day-0 value STAGE_0.
        assertTrue(out.contains("Forced evolution stage to: 4\n--- Mob Evolution Status ---\nCurrent Stage: STAGE_4\n(Forced Stage: 4)"), out);
        assertTrue(out.contains("no longer forced. Resuming dynamic calculation.\n--- Mob Evolution Status ---\nCurrent Stage: STAGE_0\nTotal"), out);
    }

    @Test
    void triggerBloodMoonBroadcastsAndStampsTheTime(@TempDir Path dir) throws Exception {
        // Ticking 5 first makes the stamped LastBloodMoonTime 5, the world time when the command
        // ran.
        String out = Start.run(dir, "tick 5", "brilavan trigger_blood_moon", "brilavan status");
        assertTrue(out.contains("[Broadcast] The Blood Moon is rising manually!"), out);
        assertTrue(out.contains("Blood Moon Active: true"), out);
        assertTrue(Files.readString(dir.resolve("world/data/brilavan_difficulty.json")).contains("\"LastBloodMoonTime\":5"));
    }

    @Test
    void refusedCommandsChangeNothing(@TempDir Path dir) throws Exception {
        // set_deaths refuses -1 and set_stage refuses 6 by their argument bounds, and a leading
        // slash is not understood here, so only set_deaths 2 takes effect.
        String out = Start.run(dir, "brilavan set_deaths 2", "brilavan set_deaths -1", "brilavan set_stage 6",
                "/brilavan set_deaths 9", "brilavan status");
        assertTrue(out.contains("Integer must not be less than 0, found -1"), out);
        assertTrue(out.contains("Integer must not be more than 5, found 6"), out);
        assertTrue(out.contains("Unknown command"), out);
        assertTrue(out.contains("Current Stage: STAGE_0\nTotal Player Deaths: 2"), out);
    }

    @Test
    void stageMovesWithDaysAndTwoDeathsMakeADay(@TempDir Path dir) throws Exception {
        // 120000 ticks is 5 days, which gives STAGE_1. Two deaths add 2/2 = 1 more day, reaching
        // the default stage2Days of 6.
        String out = Start.run(dir, "tick 120000", "brilavan status", "kill", "kill", "brilavan status");
        assertTrue(out.contains("Current Stage: STAGE_1\nTotal Player Deaths: 0"), out);
        assertTrue(out.contains("Current Stage: STAGE_2\nTotal Player Deaths: 2"), out);
    }

    @Test
    void playerDeathIsCounted(@TempDir Path dir) throws Exception {
        String out = Start.run(dir, "kill", "brilavan status");
        assertTrue(out.contains("Total player deaths increased to: 1"), out);
        assertTrue(out.contains("Total Player Deaths: 1"), out);
    }

    @Test
    void stateIsReadBackOnTheNextStart(@TempDir Path dir) throws Exception {
        // Start ends each run with stop, and the second run reads the state from the same
        // directory.
        Start.run(dir, "brilavan set_deaths 3", "brilavan set_stage 2", "brilavan trigger_blood_moon");
        String out = Start.run(dir, "brilavan status");
        assertTrue(out.contains("(Forced Stage: 2)\nTotal Player Deaths: 3\nBlood Moon Active: true"), out);
    }

    @Test
    void bloodMoonRisesAtNightfallAndFadesAtDawn(@TempDir Path dir) throws Exception {
        // With chance 1.0, status at tick 12999 is still false. The next 10001 ticks reach 23000,
        // by which point the moon has risen and faded.
        String out = Start.run(Start.config(dir, "{\"bloodMoonChance\": 1.0}"), "tick 12999", "brilavan status", "tick 10001");
        assertTrue(out.contains("Blood Moon Active: false"), out);
        assertTrue(out.contains("[Broadcast] The Blood Moon is rising!\n[Broadcast] The Blood Moon fades..."), out);
        // The second run reuses dir and its config, and after sleep the status must show no blood
        // moon.
        String slept = Start.run(dir, "tick 13000", "sleep", "brilavan status");
        assertTrue(slept.contains("[Broadcast] The Blood Moon fades...") && slept.contains("Blood Moon Active: false"), slept);
    }

    @Test
    void noBloodMoonWhenDisabledOrAtChanceZero(@TempDir Path dir) throws Exception {
        // Each Start.config call overwrites brilavan.json before its own launch in the shared
        // directory.
        String off = Start.run(Start.config(dir, "{\"enableBloodMoon\": false, \"bloodMoonChance\": 1.0}"), "tick 24000");
        String never = Start.run(Start.config(dir, "{\"bloodMoonChance\": 0.0}"), "tick 24000");
        assertFalse(off.contains("Blood Moon is rising"), off);
        assertFalse(never.contains("Blood Moon is rising"), never);
    }
}
