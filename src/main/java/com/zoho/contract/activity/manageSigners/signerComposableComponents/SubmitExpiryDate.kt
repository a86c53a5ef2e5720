/*
 * Click handler that submits the entered expiry date. A non-blank date is wrapped in a JSON body
 * under expireBy and sent through ActionResponseLambda with the success and error callbacks. A
 * blank date shows the enter-expiry-date snackbar instead.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.ActionResponseLambda
import app.contract.viewmodel.SignersViewModel

class SubmitExpiryDate(
    private val viewModel: SignersViewModel,
    private val snackbarState: SnackbarHostState,
    private val dateState: MutableState<String>,
    private val contractId: String,
    private val requestId: String,
    private val onSuccess: () -> Unit,
    private val onShowError: () -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        if (dateState.value.isNotBlank() && dateState.value.length > 0) {
            val updateExpiryDate = dateState.value
            // The ViewModel's saving flag is raised before the request is launched.
            viewModel._isSavingSigners.value = true
            val addFieldPayload = com.google.gson.JsonObject().apply {
                addProperty("expireBy", updateExpiryDate)
            }
            // Runs in viewModelScope, so the request is not cancelled when the composable's scope
            // ends; the passed scope is used only for the snackbar.
            viewModel.viewModelScope.launch {
                ActionResponseLambda(
                    viewModel,
                    contractId,
                    requestId,
                    addFieldPayload,
                    onSuccess,
                    onShowError,
                ).invoke()
            }
        } else {
            scope.launch { ShowMessageCoroutine(snackbarState).invoke() }
        }
    }
}
