// Stand-in for Minecraft's Camera (net.minecraft.client.render.Camera), intermediary class_4184.
package net.minecraft;

import com.valrivo.lodestone.handlers.ScreenshakeHandler;
import org.joml.Quaternionf;

public class class_4184 {
    private boolean field_18709;
    private boolean field_18719;
    private class_1297 field_18711;
    private class_243 field_18712 = class_243.field_1353;
    private float field_18717, field_18718;
    private final Quaternionf field_21518 = new Quaternionf();

    /** Puts the camera at the entity's eyes, looking where it looks, then lets Lodestone's screenshake turn it (as its camera mixin does). */
    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        this.field_18709 = true;
        this.field_18719 = thirdPerson;
        this.field_18711 = focusedEntity;
        method_19325(focusedEntity.method_36454(), focusedEntity.method_36455());
        method_19322(focusedEntity.method_5836(tickDelta));
        ScreenshakeHandler.cameraTick(this, focusedEntity.field_6002.field_9229);
    }

    /** Public here (protected in the game) so Lodestone's screenshake can turn the camera, as its mixin accessor does. */
    public void method_19325(float yaw, float pitch) {
        this.field_18718 = yaw;
        this.field_18717 = pitch;
        this.field_21518.rotationYXZ((float) Math.toRadians(-yaw), (float) Math.toRadians(pitch), 0.0F);
    }

    protected void method_19322(class_243 pos) {
        this.field_18712 = pos;
    }

    public class_243 method_19326() {
        return field_18712;
    }

    public boolean method_19333() {
        return field_18719;
    }

    public class_1297 method_19331() {
        return field_18711;
    }

    public boolean method_19332() {
        return field_18709;
    }

    public Quaternionf method_23767() {
        return field_21518;
    }

    public float method_19330() {
        return field_18718;
    }

    public float method_19329() {
        return field_18717;
    }
}
