// Stand-in for Minecraft's MinecraftClient (net.minecraft.client.MinecraftClient), intermediary class_310: the client's world, player, options and renderers.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    public class_746 field_1724;
    public class_1297 field_1719;
    public final class_315 field_1690 = new class_315();
    private final class_1060 textureManager = new class_1060();
    private final class_1144 soundManager = new class_1144();
    public final class_702 field_1713;
    public final class_757 field_1773;
    public final class_761 field_1769;
    private final class_898 field_1731 = new class_898(this);
    public final class_327 field_1772 = new class_327();
    private final class_4599 bufferBuilders = new class_4599();
    private final class_776 blockRenderManager = new class_776();
    private final class_1041 window = new class_1041(1920, 1080, 2);
    public final class_329 field_1705 = new class_329(this, null);
    private final class_317 field_1728 = new class_317();
    public final class_312 field_1729 = new class_312();
    private volatile boolean field_1734;
    private float field_1741;
    public class_437 field_1755;
    private class_4071 field_18175;
    private final class_333 field_39769 = new class_333();
    private final java.util.Queue<Runnable> tasks = new java.util.ArrayDeque<>();

    public class_310(class_542 args) {
        instance = this;
        this.field_1713 = new class_702(null, textureManager);
        this.field_1773 = new class_757(this);
        this.field_1769 = new class_761(this);
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Joins the client world with its player, who becomes the camera entity. */
    public void joinWorld(class_638 world, class_746 player) {
        this.field_1687 = world;
        this.field_1724 = player;
        player.networkHandler.field_3699 = world;
        this.field_1719 = player;
        world.method_2942(player.method_5628(), player);
        field_1713.method_3045(world);
        field_1769.method_3244(world);
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_4599 method_22940() {
        return bufferBuilders;
    }

    public class_898 method_1561() {
        return field_1731;
    }

    public class_776 method_1541() {
        return blockRenderManager;
    }

    public class_333 method_44713() {
        return field_39769;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public float method_1488() {
        return field_1734 ? field_1741 : field_1728.field_1970;
    }

    public void setTickDelta(float tickDelta) {
        field_1728.field_1970 = tickDelta;
    }

    /** The game is paused while an overlay that pauses it is shown. */
    public boolean method_1493() {
        return field_1734;
    }

    /** Closes the open screen, then opens the given one (null: none) at the window's size. */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    public void method_18502(class_4071 overlay) {
        this.field_18175 = overlay;
    }

    public class_4071 method_18506() {
        return field_18175;
    }

    /** Outlines are drawn for glowing entities. */
    public boolean method_27022(class_1297 entity) {
        return entity.isGlowing();
    }

    /** Runs the task on the client thread, at the start of the next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Draws one frame at the current tick delta. */
    public void method_1523(boolean renderLevel) {
        field_1773.method_3192(method_1488(), System.nanoTime(), renderLevel);
    }

    /** One client tick: queued tasks run, the tick-start listeners hear of it, the game renderer, the world and its particles tick, then the sounds. */
    public void tick() {
        boolean paused = field_18175 != null && field_18175.method_18640();
        if (paused && !field_1734) field_1741 = field_1728.field_1970;
        field_1734 = paused;
        while (!tasks.isEmpty()) tasks.poll().run();
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (!field_1734) field_1773.method_3182();
        if (field_1687 != null) field_1687.tick();
        field_1713.method_3057();
        soundManager.tick();
    }
}
