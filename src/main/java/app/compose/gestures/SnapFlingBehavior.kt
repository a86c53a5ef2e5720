/*
 * Finishes a fling by moving the scroll position exactly onto a snap offset. performFling passes
 * the velocity to settleAfterFling, which asks scrollState for the offset and runs snapFling under
 * flingContext. As the animation scrolls, each delta is turned into the distance still left and
 * reported through onAnimate. snapFling chooses between two snap animations by comparing the
 * offset with how far a decay from the velocity would travel.
 */
package app.compose.gestures

import androidx.compose.foundation.gestures.i_2
import animation.AnimSpec
import animation.AnimState
import animation.DecaySpec
import animation.Vector1D
import animation.createAnimationState
import coroutines.CoroutineLauncher
import scroll.FlingHandler
import scroll.Scroller
import kotlin.math.absoluteValue

/**
 * Fling behavior that ends the fling on a snap position.
 */
@Deprecated(
    message = "Please use the snapFlingBehavior function",
    replaceWith = ReplaceWith(expression = "androidx.compose.foundation.gestures.snapping.snapFlingBehavior"),
)
class SnapFlingBehavior(
    private val scrollState: SnapBehavior,
    private val animationSpec: DecaySpec<Float>,
    private val decaySpec: AnimSpec<Float>
) : FlingHandler {

    private val flingContext: i_2.b = i_2.c

    private suspend fun snapFling(
        scrollScope: Scroller.Scope,
        offset: Float,
        velocity: Float,
        onAnimate: (Float) -> Unit
    ): AnimState<Float, Vector1D> {
        // With no distance or no speed there is nothing to animate: the state is built straight
        // from the inputs and onAnimate is never called.
        if (offset.absoluteValue == 0f || velocity.absoluteValue == 0f) {
            return createAnimationState(offset, velocity)
        } else {
            // Where a decay from the current velocity would end, compared with the snap offset
            val velocityVector = animationSpec
                .vectorize()
                .targetValue(Vector1D(0f), Vector1D(velocity))
            // Example: if a decay from velocity would travel 300 and the snap offset is 120, then
            // 300 >= 120 picks SpringSnapAnimation; with an offset of 500 it picks
            // TweenSnapAnimation.
            val snapAnimation =
                if ((velocityVector.value).absoluteValue >= offset.absoluteValue) {
                    SpringSnapAnimation(animationSpec)
                } else {
                    TweenSnapAnimation(decaySpec)
                }
            return snapAnimation
                .animateTo(scrollScope, offset, velocity, onAnimate)
                .animationState
        }
    }

    private suspend fun settleAfterFling(
        scrollScope: Scroller.Scope,
        velocity: Float,
        onAnimate: (Float) -> Unit
    ): SnapResult {
        val job =
            CoroutineLauncher
                .withContext(flingContext) {
                    val offset = scrollState.calculateSnapOffset(velocity)
                    // Example: an offset of 100 scrolled in deltas of 40, 35 and 25 reports 60, 25
                    // and 0 to onAnimate.
                    var remainingOffset = offset
                    val animationState = snapFling(scrollScope, offset, velocity) { delta ->
                        remainingOffset -= delta
                        onAnimate(remainingOffset)
                    }
                    SnapResult(remainingOffset, animationState)
                }
        val res = job as SnapResult
        // A final zero is reported even when snapFling took the no-animation path and no delta
        // arrived.
        onAnimate(0f)
        return res
    }

    override suspend fun performFling(
        scrollScope: Scroller.Scope,
        initialVelocity: Float,
        onAnimate: (Float) -> Unit
    ): Float {
        with(settleAfterFling(scrollScope, initialVelocity, onAnimate)) {
            // Returns the animation state's value only when part of the offset is left; when the
            // whole offset was covered it returns 0.
            return if (remainingOffset != 0f) animationState.value else 0f
        }
    }

    /**
     * Equality and hashCode both use the same three constructor values, so equal behaviors hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other is SnapFlingBehavior ->
                other.decaySpec == this.decaySpec &&
                    other.animationSpec == this.animationSpec &&
                    other.scrollState == this.scrollState
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = decaySpec.hashCode()
        result = 31 * result + animationSpec.hashCode()
        result = 31 * result + scrollState.hashCode()
        return result
    }
}
