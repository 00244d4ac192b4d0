// Stand-in for brigadier's CommandDispatcher (com.mojang.brigadier.CommandDispatcher): a tree of commands, parsed and run.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new LiteralCommandNode<>("", null, s -> true);

    /** Adds the command to the tree; a literal already there is merged with it. */
    public CommandNode<S> getRoot() {
        return root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public ParseResults<S> parse(String command, S source) {
        StringReader reader = new StringReader(command);
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        CommandContext<S> context = parseNodes(root, reader, new CommandContext<>(source, command, Map.of(), null), errors);
        return new ParseResults<>(context, reader, errors);
    }

    /**
     * Tries each child the source may use that fits the reader (a literal named by the next word,
     * else the arguments) and returns the context that read furthest, stopping at one that reads
     * the whole input. The reader is left where that context ends.
     */
    private CommandContext<S> parseNodes(CommandNode<S> node, StringReader reader, CommandContext<S> context, Map<CommandNode<S>, CommandSyntaxException> errors) {
        int start = reader.getCursor();
        CommandContext<S> best = context;
        int bestCursor = start;
        for (CommandNode<S> child : node.getRelevantNodes(reader)) {
            if (!child.canUse(context.getSource())) continue;
            reader.setCursor(start);
            CommandContext<S> next;
            try {
                Object value = child.parse(reader);
                if (reader.canRead() && reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
                next = context.with(child, value);
            } catch (CommandSyntaxException e) {
                errors.put(child, e);
                continue;
            }
            if (reader.canRead(2)) {
                reader.skip();
                next = parseNodes(child, reader, next, errors);
            }
            if (best == context || reader.getCursor() > bestCursor) {
                best = next;
                bestCursor = reader.getCursor();
            }
            if (!reader.canRead()) break;
        }
        reader.setCursor(bestCursor);
        return best;
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getReader().canRead()) {
            if (parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
            throw new CommandSyntaxException("Unknown or incomplete command: " + parse.getReader().getString());
        }
        Command<S> command = parse.getContext().getCommand();
        if (command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + parse.getReader().getString());
        return command.run(parse.getContext());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }
}
