/*
 * Contract for animating a scroll from a start velocity to a snap offset, reporting frames to a
 * listener and ending through a continuation.
 */
package app.compose.gestures;

import animation.AnimationVectorBase;

import scroll.ScrollScope;

public interface SnapAnimation<T, V extends AnimationVectorBase> {

    Object animateTo(ScrollScope scrollScope,
                     Float snapVelocity,
                     Float snapOffset,
                     SnapAnimationFrameListener continuation,
                     SnapContinuation snapContinuation);
}
