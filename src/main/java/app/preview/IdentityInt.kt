/*
 * Int function that returns its argument unchanged, so 5 maps to 5.
 */
package app.preview

object IdentityInt : (Int) -> Int {

    override fun invoke(value: Int): Int = value
}
