package gg.sytania.mrbeast.bossfight.client.particle;

import gg.sytania.mrbeast.bossfight.client.particle.types.PingParticleType;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.jetbrains.annotations.Nullable;

/**
 * Marker drawn at an objective ping: a small still sprite facing the camera. The ping entity spawns
 * a new one every tick, so each lives for a single tick. WorldRenderLastEventHandler draws it again
 * through terrain.
 */
@Environment(EnvType.CLIENT)
public class PingParticle extends class_4003 {
    public PingParticle(class_638 clientLevel, double x, double y, double z, class_4002 spriteProvider) {
        super(clientLevel, x, y, z);
        this.field_3847 = 1;
        this.field_17867 = 0.05F;
        // It marks a point, so blocks never stop it.
        this.field_3862 = false;
        this.method_18140(spriteProvider);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class DefaultFactory implements class_707<class_2400> {

        private final class_4002 spriteProvider;

        public DefaultFactory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        @Nullable
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            var instance = new PingParticle(world, x, y, z, spriteProvider);
            // Tinted from the packed RGB of the type's initial data; without data it stays white.
            if (parameters instanceof PingParticleType pingParameters && pingParameters.initialData != null) {
                instance.field_3861 = (float) ((pingParameters.initialData.color >> 16) & 0xFF) / 255;
                instance.field_3842 = (float) ((pingParameters.initialData.color >> 8) & 0xFF) / 255;
                instance.field_3859 = (float) (pingParameters.initialData.color & 0xFF) / 255;
            }
            return instance;
        }
    }
}
