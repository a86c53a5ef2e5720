package com.zoho.contract.activity.manageSigners.signerComposableComponents

import Z.B6_2
import Z.N6_2
import Z.p6_2
import androidx.compose.runtime.MutableState
import app.contract.viewmodel.SignersViewModel

suspend fun sheetDismissCoroutine(snackbarHostState: B6_2, viewModel: SignersViewModel, message: MutableState<String?>) {
    // With no message there is nothing to show, and the error flow is left unchanged.
    if (message.value == null) return
    // No action label and no dismiss action, shown for a short time
    if (snackbarHostState.b(message.value ?: "", null, false, p6_2.Short) == N6_2.Dismissed) {
        // The error is cleared only on a Dismissed result. Any other result leaves it in the flow.
        viewModel._errorMessage.value = null
    }
}
