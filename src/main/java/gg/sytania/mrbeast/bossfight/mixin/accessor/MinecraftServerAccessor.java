package gg.sytania.mrbeast.bossfight.mixin.accessor;

import net.minecraft.class_32;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Getter name determines the target field, storageSource, which is remapped at build time.
 */
@Mixin(MinecraftServer.class)
public interface MinecraftServerAccessor {
    @Accessor
    class_32.class_5143 getStorageSource();
}
