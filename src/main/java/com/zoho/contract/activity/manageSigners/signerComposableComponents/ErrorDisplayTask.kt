package com.zoho.contract.activity.manageSigners.signerComposableComponents

import Z.B6_2

suspend fun ErrorDisplayTask(
    snackbarHostState: B6_2,
    message: String
) {
    // Suspends for as long as snackbarHostState.b does; message is passed through unchanged.
    snackbarHostState.b(message)
}
