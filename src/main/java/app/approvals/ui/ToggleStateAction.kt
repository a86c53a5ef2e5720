/*
 * Flips the held boolean Compose state each time it is invoked.
 */
package app.approvals.ui

class ToggleStateAction(
    private val state: androidx.compose.runtime.MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() { state.value = !state.value }
}
