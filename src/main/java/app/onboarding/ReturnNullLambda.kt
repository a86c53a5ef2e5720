/*
 * A single shared function object that ignores its argument and returns null.
 */
package app.onboarding

object ReturnNullLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
