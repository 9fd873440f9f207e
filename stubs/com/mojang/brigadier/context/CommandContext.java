// Stand-in for brigadier's CommandContext.
package com.mojang.brigadier.context;

import java.util.*;

public class CommandContext<S> {
    final S source;
    public final Map<String, Object> arguments = new HashMap<>();

    public CommandContext(S source) { this.source = source; }

    public S getSource() { return source; }

    /**
     * Gives null for unknown names and ignores clazz; brigadier throws.
     */
    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) { return (V) arguments.get(name); }
}
