// Stand-in for Minecraft's ChunkGenerator (net.minecraft.world.gen.chunk.ChunkGenerator), intermediary class_2794.
package net.minecraft;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Function;

public abstract class class_2794 {
    /** Any registered generator: the fields its own codec writes, and "type", the id that codec is registered under. */
    public static final Codec<class_2794> field_24746 = Codec.of(json -> {
        class_2960 type = new class_2960(json.getAsJsonObject().get("type").getAsString());
        Codec<? extends class_2794> codec = class_7923.field_41157.get(type);
        // Throws on an unknown type, where Minecraft's registry dispatch gives an error result
        // instead.
        if (codec == null) throw new IllegalArgumentException("Unknown chunk generator type " + type);
        return codec.decode(json);
    }, generator -> {
        JsonElement out = encode(generator.method_28506(), generator);
        out.getAsJsonObject().addProperty("type", class_7923.field_41157.getId(generator.method_28506()).toString());
        return out;
    });
    protected final class_1966 field_12761;
    private final Function<class_6880<class_1959>, class_5485> generationSettingsGetter;

    public class_2794(class_1966 biomeSource, Function<class_6880<class_1959>, class_5485> generationSettingsGetter) {
        this.field_12761 = biomeSource;
        this.generationSettingsGetter = generationSettingsGetter;
    }

    protected abstract Codec<? extends class_2794> method_28506();

    @SuppressWarnings("unchecked")
    private static <G extends class_2794> JsonElement encode(Codec<G> codec, class_2794 generator) {
        return codec.encode((G) generator);
    }

    public class_1966 method_12098() {
        return field_12761;
    }

    public abstract void method_12108(class_3233 region, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep);

    public abstract void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk);

    public abstract void method_12107(class_3233 region);

    public abstract int method_12104();

    public abstract CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk);

    public abstract int method_16398();

    public abstract int method_33730();

    public abstract int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig);

    public abstract class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig);

    public abstract void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos);
}
