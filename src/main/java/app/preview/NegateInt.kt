/*
 * Returns the negated argument, used for the enter transition; Int.MIN_VALUE overflows back to
 * itself.
 */
package app.preview

object NegateInt : (Int) -> Int {

    override fun invoke(value: Int): Int = -value
}
