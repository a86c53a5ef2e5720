/*
 * Jumps the holder's animatable by delta from its current value, without animating.
 */
package app.animation3

class AddValueLambda(

    private val owner: AnimationHolder,
    private val delta: Float,

) {

    suspend operator fun invoke() {

        owner.animatable.snapTo(owner.animatable.value + delta)

    }
}
