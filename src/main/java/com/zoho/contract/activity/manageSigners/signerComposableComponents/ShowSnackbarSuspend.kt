/*
 * Shows message and suspends until that snackbar is dismissed or its action is used.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.SnackbarHostState

suspend fun showSnackbarSuspend(snackbarHostState: SnackbarHostState, message: String) {
    snackbarHostState.showSnackbar(message)
}
