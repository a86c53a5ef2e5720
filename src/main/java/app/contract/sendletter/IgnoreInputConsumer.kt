/*
 * Accepts any argument and does nothing with it.
 */
package app.contract.sendletter

class IgnoreInputConsumer : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // no-op
    }
}
