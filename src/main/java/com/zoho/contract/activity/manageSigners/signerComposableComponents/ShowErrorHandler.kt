package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows an error message in the snackbar by launching a coroutine in [scope] that calls [SnackbarHostState.showSnackbar].
 *
 * @param scope The [kotlinx.coroutines.CoroutineScope] used to launch the snackbar coroutine.
 * @param viewModel The [SnackbarHostState] the message is shown on.
 */
class ShowErrorHandler(
    private val scope: CoroutineScope,
    private val viewModel: SnackbarHostState,
) : (String) -> Unit {

    /**
     * Launches a coroutine in [scope] and shows [error] in the snackbar via [SnackbarHostState.showSnackbar].
     *
     * @param error The error text to display in the snackbar.
     */
    override fun invoke(error: String) {
        // This returns without waiting, because the snackbar is shown in a coroutine. If scope is
        // already cancelled, the block does not run.
        scope.launch {
            viewModel.showSnackbar(error)
        }
    }
}
