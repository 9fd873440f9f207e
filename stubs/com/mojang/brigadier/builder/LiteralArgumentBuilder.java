// Stand-in for brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    LiteralArgumentBuilder(String name) { super(name); }

    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    /**
     * Brigadier's real LiteralArgumentBuilder has no parse method.
     */
    public Object parse(String word) { return word.equals(name) ? word : null; }
}
