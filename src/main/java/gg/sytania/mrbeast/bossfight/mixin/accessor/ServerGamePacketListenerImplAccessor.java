package gg.sytania.mrbeast.bossfight.mixin.accessor;

import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes a setter for a field the target class keeps private.
 */
@Mixin(class_3244.class)
public interface ServerGamePacketListenerImplAccessor {
    /**
     * Writes field_14138 (the ticks spent floating above ground) directly, with no range check.
     */
    @Accessor("field_14138")
    void setAboveGroundTickCount(int aboveGroundTickCount);
}
