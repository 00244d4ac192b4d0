// Stand-in for Minecraft's RegistryEntryArgumentType (net.minecraft.command.argument.RegistryEntryArgumentType), intermediary class_7733: an id read as an entry of a registry.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_7733<T> implements ArgumentType<class_6880.class_6883<T>> {
    private final class_5321<? extends class_2378<T>> field_40405;
    private final class_7225<T> field_40406;

    public class_7733(class_7157 registryAccess, class_5321<? extends class_2378<T>> registryRef) {
        this.field_40405 = registryRef;
        this.field_40406 = registryAccess.method_41699(registryRef);
    }

    public static <T> class_7733<T> method_45603(class_7157 registryAccess, class_5321<? extends class_2378<T>> registryRef) {
        return new class_7733<>(registryAccess, registryRef);
    }

    @SuppressWarnings("unchecked")
    public static <T> class_6880.class_6883<T> method_45602(CommandContext<class_2168> context, String name, class_5321<class_2378<T>> registryRef) {
        // registryRef is ignored in this stub, so an entry of any registry is returned as is,
        // unlike Minecraft, which throws a syntax exception when the entry's key is not of that
        // registry.
        return context.getArgument(name, class_6880.class_6883.class);
    }

    @Override
    public class_6880.class_6883<T> parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && "abcdefghijklmnopqrstuvwxyz0123456789_-.:/".indexOf(reader.peek()) >= 0) reader.skip();
        String id = reader.getString().substring(start, reader.getCursor());
        try {
            return field_40406.method_46746(class_5321.method_29179(field_40405, new class_2960(id)))
                    .orElseThrow(() -> new CommandSyntaxException("Can't find element '" + id + "' of type '" + field_40405.method_29177() + "'"));
        } catch (IllegalArgumentException e) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Invalid ID: " + id);
        }
    }
}
