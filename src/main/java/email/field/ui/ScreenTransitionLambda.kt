/*
 * Picks a transition by kind: 0 gives Unit, and any other value gives a 300 ms horizontal
 * slide-out whose target offset comes from NegateInt.
 */
package email.field.ui

import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally

class ScreenTransitionLambda(private val kind: Int) : (Any) -> Any {
    override fun invoke(it: Any): Any = when (kind) {
        0 -> Unit
        else -> slideOutHorizontally(
            animationSpec = tween(durationMillis = 300),
            targetOffsetX = NegateInt(),
        )
    }
}
