// Stand-in for brigadier's StringReader (com.mojang.brigadier.StringReader): a command string to read.
package com.mojang.brigadier;

public class StringReader {
    private final String string;

    public StringReader(String string) {
        this.string = string;
    }
}
