/*
 * Starts the loading-state collection in a new coroutine, so the caller returns without waiting
 * for it.
 */
package app.approvals.ui

import androidx.compose.material.SnackbarHostState
import app.contract.detail.ContractApprovalViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun LaunchInScope(
    scope: CoroutineScope,
    viewModel: ContractApprovalViewModel,
    messageSink: SnackbarHostState,
) {
    // The job belongs to scope and is cancelled along with it.
    scope.launch {
        FlowCollectorLaunch(viewModel = viewModel, messageSink = messageSink)
    }
}
