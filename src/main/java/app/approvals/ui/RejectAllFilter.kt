package app.approvals.ui

import Z.n6_2

internal class RejectAllFilter() : Function1<n6_2, Boolean> {
    /**
     * Returns false for every value; the argument is never read.
     */
    override fun invoke(value: n6_2): Boolean = false
}
