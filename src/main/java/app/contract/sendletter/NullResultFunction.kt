/*
 * Returns null for every argument, including null.
 */
package app.contract.sendletter

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = null
}
