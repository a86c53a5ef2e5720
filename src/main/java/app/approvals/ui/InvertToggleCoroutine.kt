/*
 * Runs as a coroutine body that keeps a bottom sheet in step with invertedState. True starts
 * loading delegation users and shows the sheet, while false or null hides the sheet and turns off
 * isResubmitEnabled.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.approvals.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.contract.detail.ContractApprovalViewModel
import app.contract.detail.DelegationUsersLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InvertToggleCoroutine(
    private val viewModel: ContractApprovalViewModel,
    private val dialog: SheetState,
    private val invertedState: MutableState<Boolean?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (invertedState.value == true) {
            val params = com.google.gson.JsonObject()
            params.addProperty("invert", true)
            // The loader runs in viewModelScope, not in the given scope, and is not awaited, so
            // show() starts at once and the load keeps going even if the caller's scope is
            // cancelled.
            viewModel.viewModelScope.launch(block = DelegationUsersLoader(viewModel))
            dialog.show()
        } else {
            dialog.hide()
            viewModel.isResubmitEnabled.value = false
        }
    }
}
