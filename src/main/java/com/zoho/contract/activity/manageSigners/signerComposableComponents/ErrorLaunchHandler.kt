/*
 * Shows an error message as a snackbar, launched in the given scope because showSnackbar suspends
 * until the snackbar is dismissed; invoke itself returns at once.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ErrorLaunchHandler(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : (String) -> Unit {
    override fun invoke(error: String) {
        scope.launch {
            snackbarHostState.showSnackbar(error)
        }
    }
}
