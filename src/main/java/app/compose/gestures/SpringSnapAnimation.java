/*
 * Runs a snap as a spring: a new float animation state starts at 0 and targets the snap offset,
 * and the runner drives it with the given velocity and the stored spring spec.
 */
package app.compose.gestures;

import animation.ApiLevelNames;
import animation.AnimationStateKt;
import animation.AnimationVector;

import scroll.ScrollScope;

public final class SpringSnapAnimation implements SnapAnimation<Float, AnimationVector> {
    public final ApiLevelNames<Float> spec;

    public SpringSnapAnimation(ApiLevelNames<Float> springSpec) {
        spec = springSpec;
    }

    @Override
    public final Object animateTo(ScrollScope scrollScope,
                                  Float velocity,
                                  Float offset,
                                  SnapAnimationFrameListener continuation,
                                  SnapContinuation snapContinuation) {
        // Both boxed arguments are unboxed here, so a null velocity or offset throws before the
        // runner starts.
        return SnapAnimationRunner.runSpring(scrollScope,
                velocity.floatValue(),
                AnimationStateKt.createState(0f, offset.floatValue(), 28),
                spec,
                continuation,
                snapContinuation);
    }
}
