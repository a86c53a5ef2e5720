/*
 * Runs a snap as a tween from 0 to the snap offset, and hands the runner both a velocity pointed
 * toward the offset and the velocity as received.
 */
package app.compose.gestures;

import animation.AnimationState;
import animation.AnimationStateKt;
import animation.AnimationVector;
import animation.TweenSpec;

import scroll.ScrollScope;

public final class TweenSnapAnimation implements SnapAnimation<Float, AnimationVector> {

    public final TweenSpec<Float> tweenSpec;

    public TweenSnapAnimation(TweenSpec<Float> animationSpec) {
        this.tweenSpec = animationSpec;
    }

    @Override
    public Object animateTo(ScrollScope scrollScope,
                            Float velocity,
                            Float offset,
                            SnapAnimationFrameListener continuation,
                            SnapContinuation snapContinuation) {

        AnimationState newInitialState = AnimationStateKt.createState(0.0F, offset, 28);

        // Keeps the speed but takes the direction of the offset, so a velocity of -300 with an
        // offset of 40 gives 300, and a zero offset gives 0.
        float signedInitialVelocity = Math.abs(velocity) * Math.signum(offset);

        return SnapAnimationRunner.runTween(scrollScope,
                signedInitialVelocity,
                velocity,
                newInitialState,
                tweenSpec,
                continuation,
                snapContinuation);
    }
}
