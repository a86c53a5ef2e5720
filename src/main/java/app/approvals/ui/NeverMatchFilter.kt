package app.approvals.ui

import Z.n6_2

internal class NeverMatchFilter() : Function1<n6_2, Boolean> {
    /**
     * Ignores its argument and always returns false.
     */
    override fun invoke(value: n6_2): Boolean = false
}
