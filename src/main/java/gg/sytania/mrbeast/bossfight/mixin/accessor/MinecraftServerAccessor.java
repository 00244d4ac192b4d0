package gg.sytania.mrbeast.bossfight.mixin.accessor;

import net.minecraft.class_32;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * The target field, field_23784 (the save session), is named outright: nothing remaps here.
 */
@Mixin(MinecraftServer.class)
public interface MinecraftServerAccessor {
    @Accessor("field_23784")
    class_32.class_5143 getStorageSource();
}
