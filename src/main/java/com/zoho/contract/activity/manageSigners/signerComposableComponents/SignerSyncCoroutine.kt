package com.zoho.contract.activity.manageSigners.signerComposableComponents

import d0.u0_2

/**
 * The body is the same as SignerResetCoroutine: flag off, four fields emptied, error cleared.
 */
suspend fun SignerSyncCoroutine(
    onFirstFieldChange: (String) -> Unit,
    onSecondFieldChange: (String) -> Unit,
    onThirdFieldChange: (String) -> Unit,
    onFourthFieldChange: (String) -> Unit,
    onErrorChange: (Boolean) -> Unit,
    flagState: u0_2<Boolean>
) {
    assignFlag(flagState, false)
    onFirstFieldChange("")
    onSecondFieldChange("")
    onThirdFieldChange("")
    onFourthFieldChange("")
    onErrorChange(false)
}
