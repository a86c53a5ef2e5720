/*
 * A function that ignores its argument and always returns null.
 */
package app.approvals.ui

internal object NullLambda : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
