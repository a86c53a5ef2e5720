package app.approvals.ui

import Z.n6_2

internal class ConstantFalseFilter() : Function1<n6_2, Boolean> {
    /**
     * Constant predicate: false for any input, including the same value repeated.
     */
    override fun invoke(value: n6_2): Boolean = false
}
