/*
 * Renders the objective ping with no geometry of its own and no shadow, deferring everything to
 * the base renderer. It hides the ping while the client camera manager reports it is playing.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import gg.sytania.mrbeast.bossfight.client.MrBeastBossFight50kClientMod;
import gg.sytania.mrbeast.bossfight.entity.ObjectivePingEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5617;
import net.minecraft.class_897;

@Environment(value= EnvType.CLIENT)
public class ObjectivePingEntityRenderer extends class_897<ObjectivePingEntity> {

    private static final class_2960 TEXTURE = new class_2960("mrbeastbossfight50k", "textures/entity/objective_ping.png");


    public ObjectivePingEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.field_4673 = 0.0f;
    }

    @Override
    public void method_3936(ObjectivePingEntity objectivePingEntity, float entityYaw, float partialTicks, class_4587 matrixStack, class_4597 buffer, int packedLight) {
        // Only delegates, so anything this ping shows comes from the base renderer.
        super.method_3936(objectivePingEntity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public class_2960 method_3931(ObjectivePingEntity entity) {
        return TEXTURE;
    }
    
    @Override
    public boolean method_3933(ObjectivePingEntity objectivePingEntity, class_4604 camera, double camX, double camY, double camZ) {
        // Visibility follows the camera manager's playing state, not distance or the frustum. The
        // ping is hidden while it plays and shown otherwise.
        return !MrBeastBossFight50kClientMod.cameraManager.isPlaying();
    }
}
