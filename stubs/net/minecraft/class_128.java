// Stand-in for Minecraft's CrashReport (net.minecraft.util.crash.CrashReport), intermediary class_128.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Only records message, cause and sections; Minecraft's also renders and saves the report.
 */
public class class_128 {
    private final String message;
    private final Throwable cause;
    final List<class_129> sections = new ArrayList<>();

    private class_128(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public static class_128 method_560(Throwable cause, String title) {
        return new class_128(title, cause);
    }

    public class_129 method_562(String title) {
        class_129 section = new class_129(title);
        sections.add(section);
        return section;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getCause() {
        return cause;
    }
}
