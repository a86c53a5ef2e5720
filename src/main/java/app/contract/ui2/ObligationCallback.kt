package app.contract.ui2

/**
 * kind decides how both target and arg are cast. Every branch now stands at its call site.
 */
class ObligationCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
        }
    }
}
