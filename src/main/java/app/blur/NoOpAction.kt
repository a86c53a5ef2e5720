/*
 * A singleton zero-argument function that does nothing when invoked.
 */
package app.blur

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
