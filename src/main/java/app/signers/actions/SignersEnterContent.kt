/*
 * Builds an exit transition in which only the slide part of TransitionData is set, with its offset
 * taken from a new SlideOffset. The scope argument is ignored, and each call returns a new
 * transition object.
 */
package app.signers.actions

import animation.AnimatedScope
import animation.ExitTransitionImpl
import animation.Slide
import animation.SlideOutOffset
import animation.TransitionData
import animationspec.AnimationSpecs
import kotlin.jvm.functions.Function1

/**
 * Slide-out transition with a 300 ms tween.
 */
class SignersEnterContent : Function1<AnimatedScope, Any> {
    override fun invoke(composable: AnimatedScope): Any {
        val animation = AnimationSpecs.tween(300, 0, null, 6)
        val entry = SlideOffset()
        return ExitTransitionImpl(
            TransitionData(
                null,
                Slide(SlideOutOffset(entry), animation),
                null,
                null,
                false,
                null,
                61
            )
        )
    }
}
