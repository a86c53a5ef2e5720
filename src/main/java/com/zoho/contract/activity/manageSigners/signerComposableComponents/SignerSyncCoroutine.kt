package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState

/**
 * Performs the same steps as SignerResetCoroutine: flagState goes false, the four field callbacks
 * receive an empty string, and onErrorChange receives false, without suspending.
 */
suspend fun SignerSyncCoroutine(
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
