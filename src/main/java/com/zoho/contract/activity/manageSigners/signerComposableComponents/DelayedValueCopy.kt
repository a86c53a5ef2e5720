/*
 * Waits one second, then copies the text field's text as it is at that moment into a string state;
 * cancelling the caller during the wait skips the copy.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.delay

class DelayedValueCopy(
    private val sourceState: MutableState<TextFieldValue>,
    private val targetState: MutableState<String>
) {
    suspend operator fun invoke() {
        delay(1000)
        targetState.value = sourceState.value.text
    }
}
