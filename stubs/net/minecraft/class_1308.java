// Stand-in for Minecraft's MobEntity (net.minecraft.entity.mob.MobEntity), intermediary class_1308.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private final class_1335 moveControl = new class_1335(this);
    private final class_1333 lookControl = new class_1333(this);
    private boolean attacking;
    private final class_1413 visibilityCache = new class_1413(this);
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.method_8608()) this.method_5959();
    }

    protected void method_5959() {
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1335 method_5962() {
        return moveControl;
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    public void method_19540(boolean attacking) {
        this.attacking = attacking;
    }

    public boolean isAttacking() {
        return attacking;
    }

    /** Mobs walk anywhere here. */
    public boolean method_18407(class_2338 pos) {
        return true;
    }

    /** Hostile mobs leave a peaceful world. */
    protected boolean method_23734() {
        return this instanceof class_1588;
    }

    public double method_47922(class_1309 target) {
        return this.method_5858(target);
    }

    public class_1413 method_5985() {
        return visibilityCache;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    protected class_3414 method_5994() {
        return null;
    }

    /** On the server the target and goal selectors run, then the navigation steps. */
    @Override
    public void method_6007() {
        if (!field_6002.method_8608() && this.method_5805()) {
            if (target != null && !target.method_5805()) target = null;
            field_6185.tick();
            field_6201.tick();
            // Unlike Minecraft, which also ticks the look and jump controls on each AI step, only
            // navigation and the move control step here, so the look control turns the head only
            // when it is called directly.
            navigation.tick();
            moveControl.tick();
        }
        super.method_6007();
    }
}
