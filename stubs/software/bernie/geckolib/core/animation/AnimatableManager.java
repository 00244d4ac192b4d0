// Stand-in for GeckoLib 4's AnimatableManager (software.bernie.geckolib.core.animation.AnimatableManager).
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoEntity;

/** The controllers of one animatable instance, by name, in the order they were registered. */
public class AnimatableManager<T extends GeoEntity> {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(T animatable) {
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    /** Triggers on the named controller, or on every controller that knows the animation when the name is null. */
    public void tryTriggerAnimation(String controllerName, String animName) {
        for (AnimationController<?> controller : controllers.values()) {
            if (controllerName == null || controllerName.equals(controller.getName())) controller.tryTriggerAnimation(animName);
        }
    }

    /** One animation pass: every controller runs its state handler (or its triggered animation). */
    public void processAnimations(float limbSwingAmount, float partialTick, boolean isMoving) {
        for (AnimationController<?> controller : controllers.values()) controller.process(limbSwingAmount, partialTick, isMoving);
    }

    public static final class ControllerRegistrar {
        private final Map<String, AnimationController<?>> controllers;

        ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
            this.controllers = controllers;
        }

        public ControllerRegistrar add(AnimationController<?>... added) {
            for (AnimationController<?> controller : added) controllers.put(controller.getName(), controller);
            return this;
        }
    }
}
