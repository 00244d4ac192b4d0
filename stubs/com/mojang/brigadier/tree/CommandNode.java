// Stand-in for brigadier's CommandNode (com.mojang.brigadier.tree.CommandNode): one word of a command, its children, requirement and command.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> literals = new LinkedHashMap<>();
    private final Map<String, CommandNode<S>> arguments = new LinkedHashMap<>();
    private final Predicate<S> requirement;
    private Command<S> command;

    protected CommandNode(Command<S> command, Predicate<S> requirement) {
        this.command = command;
        this.requirement = requirement;
    }

    public abstract String getName();

    /** Reads this node's part of the input: the argument's value, or null for a literal. */
    public abstract Object parse(StringReader reader) throws CommandSyntaxException;

    public Command<S> getCommand() {
        return command;
    }

    public Predicate<S> getRequirement() {
        return requirement;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    /** A child of the same name takes the new one's command, if any, and children. */
    public void addChild(CommandNode<S> node) {
        Map<String, CommandNode<S>> map = node instanceof LiteralCommandNode ? literals : arguments;
        CommandNode<S> existing = map.putIfAbsent(node.getName(), node);
        if (existing != null) {
            if (node.command != null) existing.command = node.command;
            node.getChildren().forEach(existing::addChild);
        }
    }

    public CommandNode<S> getChild(String name) {
        return literals.containsKey(name) ? literals.get(name) : arguments.get(name);
    }

    public Collection<CommandNode<S>> getChildren() {
        List<CommandNode<S>> all = new ArrayList<>(literals.values());
        all.addAll(arguments.values());
        return all;
    }

    /** The literal named by the reader's next word, else every argument child. */
    public Collection<CommandNode<S>> getRelevantNodes(StringReader reader) {
        String rest = reader.getRemaining();
        CommandNode<S> literal = literals.get(rest.indexOf(' ') < 0 ? rest : rest.substring(0, rest.indexOf(' ')));
        return literal != null ? List.of(literal) : arguments.values();
    }
}
