package app.approvals.ui

import Z.n6_2

internal class FalseResultFilter() : Function1<n6_2, Boolean> {
    /**
     * The argument is unused; the result is false in every case.
     */
    override fun invoke(value: n6_2): Boolean = false
}
