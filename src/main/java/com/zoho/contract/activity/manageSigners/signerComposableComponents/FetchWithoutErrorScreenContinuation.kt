package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Hosts snackbars from the stored snackbarHostState using the static snackbar lambda.
 */
@Composable
fun FetchWithoutErrorScreenContinuation(snackbarHostState: SnackbarHostState) {
    SnackbarHost(snackbarHostState, snackbar = ComposableSingletons.`lambda-2`)
}
