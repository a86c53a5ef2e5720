package app.approvals.ui

import U.m2_2

class DismissFalseLambda : Function1<m2_2, Boolean> {
    /**
     * Rejects every value: the result is false whatever the input.
     */
    override fun invoke(value: m2_2): Boolean {
        return false
    }
}
