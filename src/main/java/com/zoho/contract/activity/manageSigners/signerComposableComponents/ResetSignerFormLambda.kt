/*
 * Clears the signer form: turns the loading flag off, hands an empty string to the name, email,
 * role and phone callbacks, then reports false to onCompleted.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState

suspend fun resetSignerForm(
    onNameReset: (String) -> Unit,
    onEmailReset: (String) -> Unit,
    onRoleReset: (String) -> Unit,
    onPhoneReset: (String) -> Unit,
    onCompleted: (Boolean) -> Unit,
    isLoading: MutableState<Boolean>
) {
    isLoading.value = false
    onNameReset("")
    onEmailReset("")
    onRoleReset("")
    onPhoneReset("")
    onCompleted(false)
}
