/*
 * Chooses its role by kind. Kind 0 turns an AnimatedScope into an exit transition whose offset
 * comes from AlternateSlideOffset. Any other kind casts its input to TargetValue and returns
 * false.
 */
package app.signers.actions

import animation.AnimatedScope
import animation.ExitTransitionImpl
import animation.Slide
import animation.SlideOutOffset
import animation.TransitionData
import animationspec.AnimationSpecs
import material.TargetValue
import kotlin.jvm.functions.Function1

/**
 * [kind] 0 builds a slide-out transition with a 300 ms tween; any other kind is a
 * predicate that always answers false.
 */
class SignersRouteContent(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // The cast throws if input is not an AnimatedScope, so callers must pass the type that
            // matches kind.
            input as AnimatedScope
            val animation = AnimationSpecs.tween(300, 0, null, 6)
            val entry = AlternateSlideOffset()
            ExitTransitionImpl(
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
        else -> {
            // This cast still throws for any input that is not a TargetValue, including null, even
            // though the result never depends on the input.
            input as TargetValue
            false
        }
    }
}
