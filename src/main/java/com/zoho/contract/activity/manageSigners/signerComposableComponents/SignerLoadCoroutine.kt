package com.zoho.contract.activity.manageSigners.signerComposableComponents

import d0.u0_2

suspend fun SignerLoadCoroutine(
    state: u0_2<Boolean>
) {
    // Only ever sets state to true; nothing here sets it back.
    state.value = true
}
