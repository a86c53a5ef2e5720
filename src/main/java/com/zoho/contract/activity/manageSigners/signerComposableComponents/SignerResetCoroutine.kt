/*
 * Clears the signer form in this order: flagState becomes false, each of the four field callbacks
 * gets an empty string, and then the error flag is cleared. It runs entirely on the caller's
 * coroutine without suspending.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState

suspend fun SignerResetCoroutine(
    onFirstFieldChange: (String) -> Unit,
    onSecondFieldChange: (String) -> Unit,
    onThirdFieldChange: (String) -> Unit,
    onFourthFieldChange: (String) -> Unit,
    onErrorChange: (Boolean) -> Unit,
    flagState: MutableState<Boolean>
) {
    flagState.value = false
    onFirstFieldChange("")
    onSecondFieldChange("")
    onThirdFieldChange("")
    onFourthFieldChange("")
    onErrorChange(false)
}
