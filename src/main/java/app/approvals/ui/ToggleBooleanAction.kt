package app.approvals.ui

import d0.u0_2

class ToggleBooleanAction(val state: u0_2<Boolean>) : () -> Unit {
    /**
     * Each call inverts the value, so two calls restore it.
     */
    override fun invoke() {
        state.value = !state.value
    }
}
