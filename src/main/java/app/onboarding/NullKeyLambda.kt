/*
 * Returns null for any argument; it serves as the per-item content-type mapping.
 */
package app.onboarding

internal object NullKeyLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
