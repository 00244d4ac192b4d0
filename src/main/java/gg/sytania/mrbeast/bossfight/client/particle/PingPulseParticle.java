/*
 * A ping particle whose alpha fades from 1 to 0 while its scale grows from 0.05 to 0.15. Both
 * follow a QUARTIC_OUT ease of field_3866 over field_3847, which is fixed at 20. Its factory tints
 * each new instance with the RGB colour packed in a PingParticleType's initialData, when one is
 * present.
 */
package gg.sytania.mrbeast.bossfight.client.particle;

import com.valrivo.lodestone.systems.rendering.particle.Easing;

import gg.sytania.mrbeast.bossfight.client.particle.types.PingParticleType;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3532;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class PingPulseParticle extends PingParticle {
    public int color;
    public PingPulseParticle(class_638 clientLevel, double x, double y, double z, class_4002 spriteProvider) {
        super(clientLevel, x, y, z, spriteProvider);
        this.field_3841 = 1.0F;
        // This overrides whatever limit PingParticle set in field_3847, and alpha starts at 1
        // before the first update.
        this.field_3847 = 20;
    }

    @Override
    public void method_3070() {
        // The eased progress drives both blends. For example, at field_3866 = 10 the input is 10 /
        // 20 = 0.5. QUARTIC_OUT pushes it toward 1, so halfway through, alpha is already close to
        // 0 and scale close to 0.15.
        this.field_3841 = class_3532.method_16439(Easing.QUARTIC_OUT.ease((float) this.field_3866 / this.field_3847, 0, 1, 1), 1, 0);
        this.field_17867 = class_3532.method_16439(Easing.QUARTIC_OUT.ease((float) this.field_3866 / this.field_3847, 0, 1, 1), 0.05f, 0.15f);

        // The post-increment compares the old count. Counting from 0 with a limit of 20, the test
        // first passes when the count was 21, so method_3085 runs on the 22nd update, and on the
        // last updates the ratio goes past 1.
        if (this.field_3866++ > this.field_3847) {
            this.method_3085();
        }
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
            var instance = new PingPulseParticle(world, x, y, z, spriteProvider);
            // Only a PingParticleType with a non-null initialData is tinted. Any other parameters
            // leave the colour channels inherited from PingParticle.
            if (parameters instanceof PingParticleType pingParameters && pingParameters.initialData != null) {
                // The value packed as 0xRRGGBB is split into 0 to 1 channels. For example,
                // 0x336699 gives 0x33 / 255 = 0.2, 0x66 / 255 = 0.4 and 0x99 / 255 = 0.6. Bits
                // above the low 24 are ignored, so alpha is never taken from color.
                instance.field_3861 = (float) ((pingParameters.initialData.color >> 16) & 0xFF) / 255;
                instance.field_3842 = (float) ((pingParameters.initialData.color >> 8) & 0xFF) / 255;
                instance.field_3859 = (float) (pingParameters.initialData.color & 0xFF) / 255;
            }
            return instance;
        }
    }
}
