/*
 * Sets the given boolean state to true, with no suspension point inside.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState

suspend fun SignerLoadCoroutine(
    state: MutableState<Boolean>
) {
    state.value = true
}
