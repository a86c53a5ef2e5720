package app.contract.ui2

/**
 * One callback class for several screens; every kind now stands at its call site.
 */
class ResultDispatcher(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
        }
    }
}
