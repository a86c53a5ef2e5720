/*
 * Function object that flips a boolean MutableState each time it is invoked.
 */
package app.approvals.ui

import androidx.compose.runtime.MutableState

class ToggleBooleanAction(val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
