/*
 * Copies the plain text of a text-field state into a name state after a one-second wait, run from
 * a coroutine.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.delay

class DelayedValueUpdate(
    private val profileState: MutableState<TextFieldValue>,
    private val nameState: MutableState<String>
) {
    suspend fun run() {
        // Cancelling the coroutine during this wait skips the copy.
        delay(1000L)
        nameState.value = profileState.value.annotatedString.text
    }
}
