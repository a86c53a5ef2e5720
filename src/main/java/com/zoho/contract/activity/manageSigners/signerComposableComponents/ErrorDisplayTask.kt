/*
 * Shows message through the snackbar host and suspends until showSnackbar returns, dropping its
 * result.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.SnackbarHostState

suspend fun ErrorDisplayTask(
    snackbarHostState: SnackbarHostState,
    message: String
) {
    snackbarHostState.showSnackbar(message)
}
