/*
 * Converts any Number to Int; it serves as the slide-out offset mapper.
 */
package app.preview

internal object ToIntMapper : (Number) -> Int {
    override fun invoke(it: Number) = it.toInt()
}
