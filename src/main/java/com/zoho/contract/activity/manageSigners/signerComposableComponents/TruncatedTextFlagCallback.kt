package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import kotlin.text.take

// Passes at most 255 characters on and marks the flag as set
class TruncatedTextFlagCallback(
    val flagState: MutableState<Boolean>,
    val callback: (String) -> Unit,
) : Function1<String, Unit> {
    /**
     * A 300-character input passes on its first 255; empty input passes unchanged and still sets
     * the flag.
     */
    override fun invoke(input: String) {
        val limited =
            input.take(
                255,
            )
        callback(limited)
        // Set after the callback, so the flag stays unchanged if the callback throws.
        flagState.value = true
    }
}
