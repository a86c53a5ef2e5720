/*
 * Suspends while animating the holder's animatable back to 0f.
 */
package app.animation3

class ResetValueLambda(private val owner: AnimationHolder) {

    suspend operator fun invoke() = owner.animatable.animateTo(0f)
}
