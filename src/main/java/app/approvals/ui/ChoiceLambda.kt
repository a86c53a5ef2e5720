package app.approvals.ui

import Z.n6_2

/**
 * Kind 0 returns false and any other kind returns Unit. A wrong input type throws
 * ClassCastException.
 */
class ChoiceLambda(val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                value as n6_2
                false
            }
            else -> {
                value as String
                Unit
            }
        }
    }
}
