// Stand-in for Minecraft's CrashReportSection (net.minecraft.util.crash.CrashReportSection), intermediary class_129.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds even a null state, which Minecraft skips.
 */
public class class_129 {
    final String title;
    final List<String> details = new ArrayList<>();

    class_129(String title) {
        this.title = title;
    }

    public static void method_586(class_129 section, class_5539 world, class_2338 pos, class_2680 state) {
        section.details.add("Block: " + state);
        section.details.add("Block location: " + pos);
    }
}
