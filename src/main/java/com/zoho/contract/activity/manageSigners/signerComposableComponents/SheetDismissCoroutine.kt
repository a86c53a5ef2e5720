package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState
import app.contract.viewmodel.SignersViewModel

suspend fun sheetDismissCoroutine(snackbarHostState: SnackbarHostState, viewModel: SignersViewModel, message: MutableState<String?>) {
    // With no message there is nothing to show, and the error flow is left unchanged.
    if (message.value == null) return
    // No action label and no dismiss action, shown for a short time
    if (snackbarHostState.showSnackbar(message.value ?: "", null, false, SnackbarDuration.Short) == SnackbarResult.Dismissed) {
        // The error is cleared only on a Dismissed result. Any other result leaves it in the flow.
        viewModel._errorMessage.value = null
    }
}
