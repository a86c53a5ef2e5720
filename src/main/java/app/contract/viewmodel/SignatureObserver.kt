/*
 * For kind 1, casts the incoming value to TextFieldValue and stores it in the target MutableState.
 */
package app.contract.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Kind 1 forwards the value.
 */
class SignatureObserver(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(newValue: Any?) {
        // Other kinds do nothing.
        when (kind) {
            1 -> {
                val s = newValue as TextFieldValue
                (target as MutableState<TextFieldValue>).value = s
            }
        }
    }
}
