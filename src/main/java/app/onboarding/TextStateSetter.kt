/*
 * Writes each new string into the held MutableState, replacing its value.
 */
package app.onboarding

import androidx.compose.runtime.MutableState

internal class TextStateSetter(
    private val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        state.value = newValue
    }
}
