/*
 * Pairs the starting velocity of a snap with the animation state it produced, and both fields are
 * set once by the constructor.
 */
package app.compose.gestures;

import animation.AnimationState;
import animation.AnimationVectorBase;

public final class SnapResult<T, V extends AnimationVectorBase> {
    public final Float initialVelocity;
    public final AnimationState<T, V> animationState;

    public SnapResult(Float velocity, AnimationState<T, V> state) {
        this.initialVelocity = velocity;
        this.animationState = state;
    }
}
