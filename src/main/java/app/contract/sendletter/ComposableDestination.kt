/*
 * Builds the enter transition for a destination: content slides in horizontally over 300 ms,
 * starting from the offset that SlideOffsetLambda returns.
 */
package app.contract.sendletter

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally

class ComposableDestination : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<*>): EnterTransition {
        // tween uses its default FastOutSlowIn easing here.
        val spec = tween<androidx.compose.ui.unit.IntOffset>(durationMillis = 300)
        return slideInHorizontally(
            animationSpec = spec,
            initialOffsetX = SlideOffsetLambda()
        )
    }
}
