/*
 * Same negation as NegateInt, used for the exit transition in AnimatedPreviewVisibility; 24 maps
 * to -24.
 */
package app.preview

object NegateIntValue : (Int) -> Int {

    override fun invoke(value: Int): Int = -value
}
