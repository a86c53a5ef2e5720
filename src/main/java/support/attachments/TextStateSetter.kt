package support.attachments

import androidx.compose.runtime.MutableState

/**
 * A text field's change callback: the typed text replaces the state's value.
 */
class TextStateSetter(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}

/** The support form names the same callback so for its third field. */
typealias TextStateUpdater = TextStateSetter
