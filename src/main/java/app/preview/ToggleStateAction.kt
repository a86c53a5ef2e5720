/*
 * Action that flips a boolean MutableState each time it is invoked, so readers of that state
 * recompose.
 */
package app.preview

import androidx.compose.runtime.MutableState

internal class ToggleStateAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
