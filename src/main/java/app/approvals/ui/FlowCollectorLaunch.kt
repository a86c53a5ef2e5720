package app.approvals.ui

import messages.MessageSink
import app.contract.detail.ContractApprovalViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FlowCollectorLaunch(
    viewModel: ContractApprovalViewModel,
    messageSink: MessageSink,
) {
    // collectLatest cancels the previous value's message call if it is still suspended when a new
    // value arrives.
    viewModel.workflowLoadingState.collectLatest { isLoading ->
        ConnectionFlagMessage(messageSink = messageSink, enabled = isLoading)
    }
}
