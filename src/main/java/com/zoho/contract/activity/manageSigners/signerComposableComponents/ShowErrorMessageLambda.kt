/*
 * Shows one fixed message in a snackbar through the given SnackbarHostState; invoke suspends until
 * that snackbar is dismissed.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class ShowErrorMessageLambda(private val viewModel: SnackbarHostState, private val message: String) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.showSnackbar(message)
    }
}
