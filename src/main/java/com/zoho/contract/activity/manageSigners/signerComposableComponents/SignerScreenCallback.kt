package com.zoho.contract.activity.manageSigners.signerComposableComponents

import android.widget.Toast
import androidx.compose.runtime.MutableState

class SignerScreenCallback(
    private val target: Any, // Type depends on the caller
    private val operation: Int // How to handle the result
) : (Any?) -> Unit {
    /**
     * Operation 0 expects a MutableState2<String> target.
     */
    override fun invoke(result: Any?) {
        when (operation) {
            0 -> {
                // Store the selected date in the state.
                (target as MutableState<String>).value = result as String
            }
        }
    }
}
