/*
 * Builds the "brilavan" command tree and implements its four handlers. Each handler fetches the
 * shared WorldDifficultyState through getServerState, then reads or changes it and reports back
 * through the source's method_9226. Only status also consults EvolutionManager. The other three
 * handlers write to the state, and its setters call method_80 themselves. Brigadier enforces
 * argument bounds before any handler runs.
 */
package com.brilavan.command;

import com.brilavan.data.WorldDifficultyState;
import com.brilavan.evolution.EvolutionManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

/**
 * Registers the /brilavan admin subcommands. Every handler returns 1 as its success count.
 */
public class ModCommands {

    /**
     * Each subcommand is a literal child of the root, so the requires check on the root covers all
     * of them. set_deaths accepts only values of 0 or more, and set_stage only -1 through 5.
     * Out-of-range input is rejected while parsing and never reaches setDeaths or setStage.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.method_9247("brilavan")
                .requires(source -> source.method_9259(2)) // require OP level 2
                .then(class_2170.method_9247("status")
                    .executes(ModCommands::getStatus)
                )
                .then(class_2170.method_9247("set_deaths")
                    .then(class_2170.method_9244("amount", IntegerArgumentType.integer(0))
                        .executes(ModCommands::setDeaths)
                    )
                )
                .then(class_2170.method_9247("set_stage")
                    .then(class_2170.method_9244("stage", IntegerArgumentType.integer(-1, 5))
                        .executes(ModCommands::setStage)
                    )
                )
                .then(class_2170.method_9247("trigger_blood_moon")
                    .executes(ModCommands::triggerBloodMoon)
                )
        );
    }

    /**
     * Read-only report: a header, the stage from EvolutionManager, the raw forced stage when one
     * is set, the death total, the blood moon flag and a day count.
     */
    private static int getStatus(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        WorldDifficultyState state = WorldDifficultyState.getServerState(source.method_9225());
        EvolutionManager.EvolutionStage stage = EvolutionManager.getCurrentStage(source.method_9225());

        source.method_9226(() -> class_2561.method_43470("--- Mob Evolution Status ---").method_27692(class_124.field_1065), false);
        source.method_9226(() -> class_2561.method_43470("Current Stage: " + stage.name()).method_27692(class_124.field_1054), false);
        
        // The value -1 means nothing is forced, so this line appears only while set_stage has
        // pinned a stage; the Current Stage line above comes from EvolutionManager either way.
        if (state.getForcedStage() != -1) {
            source.method_9226(() -> class_2561.method_43470("(Forced Stage: " + state.getForcedStage() + ")").method_27692(class_124.field_1076), false);
        }
        
        source.method_9226(() -> class_2561.method_43470("Total Player Deaths: " + state.getTotalPlayerDeaths()).method_27692(class_124.field_1061), false);
        source.method_9226(() -> class_2561.method_43470("Blood Moon Active: " + state.isBloodMoonActive()).method_27692(class_124.field_1079), false);
        // Integer division truncates, so a method_8532 value of 50000 shows as day 2.
        source.method_9226(() -> class_2561.method_43470("World Day: " + (source.method_9225().method_8532() / 24000)).method_27692(class_124.field_1075), false);

        return 1;
    }

    /**
     * Overwrites the total rather than adding to it, and setTotalPlayerDeaths calls method_80
     * itself.
     */
    private static int setDeaths(CommandContext<class_2168> context) {
        int amount = IntegerArgumentType.getInteger(context, "amount");
        class_2168 source = context.getSource();
        WorldDifficultyState state = WorldDifficultyState.getServerState(source.method_9225());
        
        state.setTotalPlayerDeaths(amount);
        source.method_9226(() -> class_2561.method_43470("Set total player deaths to: " + amount).method_27692(class_124.field_1060), true);
        return 1;
    }

    /**
     * Stores the stage exactly as given; -1 clears a forced stage, and that case also picks the
     * message shown.
     */
    private static int setStage(CommandContext<class_2168> context) {
        int stage = IntegerArgumentType.getInteger(context, "stage");
        class_2168 source = context.getSource();
        WorldDifficultyState state = WorldDifficultyState.getServerState(source.method_9225());
        
        state.setForcedStage(stage);
        if (stage == -1) {
            source.method_9226(() -> class_2561.method_43470("Evolution stage is no longer forced. Resuming dynamic calculation.").method_27692(class_124.field_1060), true);
        } else {
            source.method_9226(() -> class_2561.method_43470("Forced evolution stage to: " + stage).method_27692(class_124.field_1060), true);
        }
        return 1;
    }

    /**
     * Sets the blood moon flag and stamps its start with method_8510 from the command's world,
     * then sends the announcement through the server's method_3760. Each setter calls method_80 on
     * its own.
     */
    private static int triggerBloodMoon(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        WorldDifficultyState state = WorldDifficultyState.getServerState(source.method_9225());

        state.setBloodMoonActive(true);
        state.setLastBloodMoonTime(source.method_9225().method_8510());
        
        source.method_9211().method_3760().method_43514(
            class_2561.method_43470("The Blood Moon is rising manually!").method_27695(class_124.field_1061, class_124.field_1067), false
        );
        return 1;
    }
}
