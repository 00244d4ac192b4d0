// Stand-in for Minecraft's DefaultParticleType (net.minecraft.particle.DefaultParticleType), intermediary class_2400.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.serialization.Codec;

/** A particle type without data of its own: the type is its own effect. */
public class class_2400 extends class_2396<class_2400> implements class_2394 {
    private static final class_2394.class_2395<class_2400> PARAMETERS_FACTORY = new class_2394.class_2395<>() {
        public class_2400 method_10296(class_2396<class_2400> type, StringReader reader) {
            return (class_2400) type;
        }

        public class_2400 method_10297(class_2396<class_2400> type, class_2540 buf) {
            return (class_2400) type;
        }
    };

    /**
     * Public here, while Minecraft's constructor is protected.
     */
    public class_2400(boolean alwaysSpawn) {
        super(alwaysSpawn, PARAMETERS_FACTORY);
    }

    public class_2400 method_29140() {
        return this;
    }

    public class_2396<class_2400> method_10295() {
        return this;
    }

    public void method_10294(class_2540 buf) {
    }

    public String method_10293() {
        return String.valueOf(class_7923.field_41180.getId(this));
    }

    public Codec<class_2400> method_29138() {
        return Codec.unit(() -> this);
    }
}
