package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState

/**
 * Class to handle user no changes
 *
 * @param textState Holds the current TextField Value of the user no Edittext
 * @param onChange OnValueChanged for the user no Edittext
 */
class TextChangeHandler(private val textState: MutableState<String>, private val onChange: (String) -> Unit): (String) -> Unit {
    override fun invoke(value: String) {

        // The state is written before the callback, so onChange already sees the field holding the
        // new text.
        textState.value = value
        onChange(value)
    }
}
