// Stand-in for brigadier's CommandContext (com.mojang.brigadier.context.CommandContext): the source and parsed arguments a command runs with.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final String input;
    private final Map<String, Object> arguments;
    private final Command<S> command;

    public CommandContext(S source, String input, Map<String, Object> arguments, Command<S> command) {
        this.source = source;
        this.input = input;
        this.arguments = arguments;
        this.command = command;
    }

    /** This context one node further: the node's parsed value (null for a literal) added, its command taken. */
    public CommandContext<S> with(CommandNode<S> node, Object value) {
        Map<String, Object> args = new LinkedHashMap<>(arguments);
        if (value != null) args.put(node.getName(), value);
        return new CommandContext<>(source, input, args, node.getCommand());
    }

    public S getSource() {
        return source;
    }

    public String getInput() {
        return input;
    }

    public Command<S> getCommand() {
        return command;
    }

    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (value == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // A primitive class such as int.class never passes isInstance here, so asking for one
        // always throws; brigadier maps primitive classes to their wrapper types before the check
        // and so accepts int.class for an Integer value.
        if (!clazz.isInstance(value)) throw new IllegalArgumentException("Argument '" + name + "' is defined as " + value.getClass().getSimpleName() + ", not " + clazz);
        return clazz.cast(value);
    }
}
