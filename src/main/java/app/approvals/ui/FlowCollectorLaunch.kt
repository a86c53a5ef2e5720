/*
 * Shows the flag snackbar for each true loading value from the view model.
 */
package app.approvals.ui

import androidx.compose.material.SnackbarHostState
import app.contract.detail.ContractApprovalViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FlowCollectorLaunch(
    viewModel: ContractApprovalViewModel,
    messageSink: SnackbarHostState,
) {
    // collectLatest cancels a pending showSnackbar call when a newer value arrives.
    viewModel.workflowLoadingState.collectLatest { isLoading ->
        ConnectionFlagMessage(messageSink = messageSink, enabled = isLoading)
    }
}
