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
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041(1920, 1080, 2);
    private float tickDelta;
    private final java.util.Queue<Runnable> tasks = new java.util.ArrayDeque<>();

    public class_310() {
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
        this.field_1719 = player;
        world.method_8649(player);
        field_1713.method_3045(world);
        field_1769.method_3244(world);
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public float method_1488() {
        return tickDelta;
    }

    public void setTickDelta(float tickDelta) {
        this.tickDelta = tickDelta;
    }

    /** Outlines are drawn for glowing entities. */
    public boolean method_27022(class_1297 entity) {
        return entity.isGlowing();
    }

    /** Runs the task on the client thread, at the start of the next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** One client tick: queued tasks run, the tick-start listeners hear of it, the world and its particles tick, then the sounds. */
    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (field_1687 != null) field_1687.tick();
        field_1713.method_3057();
        soundManager.tick();
    }
}
