/*
 * Works as a (String) -> Unit error callback that launches a coroutine in scope to show each error
 * as a snackbar, so the caller never suspends.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ErrorMessageHandler(private val scope: CoroutineScope, private val viewModel: SnackbarHostState) : (String) -> Unit {

    override fun invoke(error: String) {
        scope.launch { viewModel.showSnackbar(error) }
    }
}
