// Stand-in for GeckoLib 4's RawAnimation (software.bernie.geckolib.core.animation.RawAnimation).
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A sequence of named animations, each played once, in order. */
public final class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    /**
     * Keeps only the animation's name, unlike GeckoLib's RawAnimation, which also records a loop
     * type for each stage.
     */
    public RawAnimation thenPlay(String animationName) {
        stages.add(animationName);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RawAnimation r && stages.equals(r.stages);
    }

    @Override
    public int hashCode() {
        return stages.hashCode();
    }

    @Override
    public String toString() {
        return "RawAnimation" + stages;
    }
}
