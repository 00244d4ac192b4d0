// Stand-in for GeckoLib 4's AnimationController (software.bernie.geckolib.core.animation.AnimationController).
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Chooses the animation of its animatable: each pass asks the state handler, unless a triggered
 * animation is playing. Animation files are not read, so a triggered (play-once) animation's length
 * is unknown; it is treated as ending after the pass in which it played.
 */
public class AnimationController<T extends GeoEntity> {
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoEntity> {
        PlayState handle(AnimationState<A> state);
    }

    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation currentAnimation;
    private RawAnimation triggeredAnimation;
    private boolean triggeredPlayed;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> stateHandler) {
        this.animatable = animatable;
        this.name = name;
        this.stateHandler = stateHandler;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public String getName() {
        return name;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) return false;
        triggeredAnimation = animation;
        triggeredPlayed = false;
        currentAnimation = animation;
        return true;
    }

    public void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
    }

    void process(float limbSwingAmount, float partialTick, boolean isMoving) {
        if (triggeredAnimation != null) {
            if (!triggeredPlayed) {
                triggeredPlayed = true;
                return;
            }
            triggeredAnimation = null;
        }
        PlayState result = stateHandler.handle(new AnimationState<>(animatable, limbSwingAmount, partialTick, isMoving, this));
        if (result == PlayState.STOP) currentAnimation = null;
    }
}
