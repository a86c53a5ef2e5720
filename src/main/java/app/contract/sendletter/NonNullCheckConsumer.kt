/*
 * A nonzero kind casts the argument to String, throwing for other types. Kind 0 accepts anything.
 */
package app.contract.sendletter

class NonNullCheckConsumer(
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        if (kind != 0) {
            it as String
        }
    }

}
