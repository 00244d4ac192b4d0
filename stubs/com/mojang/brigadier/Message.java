// Stand-in for brigadier's Message (com.mojang.brigadier.Message): a message with a plain string.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
