/*
 * Shows the loading snackbar from the view model only while the lifecycle is at least STARTED.
 */
package app.approvals.ui

import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.contract.detail.ContractApprovalViewModel

internal suspend fun CollectWhenStarted(
    lifecycle: Lifecycle,
    viewModel: ContractApprovalViewModel,
    messageSink: SnackbarHostState,
) {
    // The block is cancelled whenever the lifecycle drops below STARTED and rerun each time it
    // returns to STARTED.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        LaunchInScope(scope = this, viewModel = viewModel, messageSink = messageSink)
    }
}
