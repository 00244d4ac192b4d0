// Stand-in for GeckoLib 4's AnimationState (software.bernie.geckolib.core.animation.AnimationState).
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.object.PlayState;

/** What a state handler sees in one pass of its controller. */
public class AnimationState<T extends GeoEntity> {
    private final T animatable;
    private final float limbSwingAmount;
    private final float partialTick;
    private final boolean isMoving;
    private final AnimationController<T> controller;

    public AnimationState(T animatable, float limbSwingAmount, float partialTick, boolean isMoving, AnimationController<T> controller) {
        this.animatable = animatable;
        this.limbSwingAmount = limbSwingAmount;
        this.partialTick = partialTick;
        this.isMoving = isMoving;
        this.controller = controller;
    }

    public boolean isMoving() {
        return isMoving;
    }

    /** Sets the controller's animation and keeps the controller playing. */
    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
