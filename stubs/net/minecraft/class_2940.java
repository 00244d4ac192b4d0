// Stand-in for Minecraft's TrackedData (net.minecraft.entity.data.TrackedData), intermediary class_2940.
package net.minecraft;

/**
 * Equality is identity here; Minecraft's compares ids.
 */
public final class class_2940<T> {
    private final int id;
    private final class_2941<T> handler;

    class_2940(int id, class_2941<T> handler) {
        this.id = id;
        this.handler = handler;
    }

    public class_2941<T> method_12712() {
        return handler;
    }

    @Override
    public String toString() {
        return "<entity data: " + id + ">";
    }
}
