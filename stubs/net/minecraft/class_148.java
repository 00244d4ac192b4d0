// Stand-in for Minecraft's CrashException (net.minecraft.util.crash.CrashException), intermediary class_148.
package net.minecraft;

public class class_148 extends RuntimeException {
    public class_148(class_128 report) {
        super(report.getMessage(), report.getCause());
    }
}
