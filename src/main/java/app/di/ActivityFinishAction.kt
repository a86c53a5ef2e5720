/*
 * Function object that forwards each invocation to the wrapped no-argument lambda.
 */
package app.di

internal class ActivityFinishAction(
    private val target: () -> Unit
) : () -> Unit {
    override fun invoke() = target()
}
