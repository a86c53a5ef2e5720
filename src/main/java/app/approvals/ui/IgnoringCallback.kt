/*
 * Discards its argument; in mode 0 it first casts the argument to Boolean, which fails on any
 * other type.
 */
package app.approvals.ui

internal class IgnoringCallback(private val mode: Int) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (mode) {
            0 -> {
                it as Boolean
            }
            else -> {
            }
        }
    }
}
