/*
 * Picks the next step from the contract's stage name. For draft, approval-recalled or
 * approval-rejected stages it first asks whether a workflow exists. If one does, it turns off the
 * email-sent flag and raises reviewFlagAlt; otherwise it validates signers. Sign-recalled,
 * declined, approved and negotiated stages go straight to signer validation, and any other stage
 * does nothing.
 */
package app.contract.viewmodel

import contract.status.ContractStatuses
import kotlin.jvm.internal.Ref

internal suspend fun checkAndDownload(viewModel: ContractViewModel2) {
    val stage = viewModel.stageApiName
    if (ContractStatuses.isRenewalDraft(stage) ||
        ContractStatuses.isExtensionDraft(stage) ||
        ContractStatuses.isDraftComplete(stage) ||
        ContractStatuses.isApprovalRecalled(stage) ||
        ContractStatuses.isApprovalRejected(stage)
    ) {
        // Starts false, so signer validation runs unless onResult has set it to true by the time
        // it is read below.
        val ref = Ref.BooleanRef()
        try {
            viewModel.useCases.workflowExistsChecker.checkWorkflowExists(
                viewModel.contractId,
                viewModel.amendmentId,
                onResult = { exists -> ref.element = exists },
                onError = { err -> viewModel.reportError(err, keepSummary = true, keepOptions = true) },
                onComplete = { viewModel.stopLoading() },
            )
        } catch (e: Exception) {
            // A failed check falls through to signer validation below
        }
        if (ref.element) {
            // postValue queues the update for the main thread, while reviewFlagAlt is set directly
            // through value.
            viewModel.emailSentFlag.postValue(false)
            viewModel.reviewFlagAlt.value = true
        } else {
            viewModel.validateSigners()
        }
    } else if (ContractStatuses.isSignRecalled(stage) ||
        ContractStatuses.isSignDeclined(stage) ||
        ContractStatuses.isApproved(stage) ||
        ContractStatuses.isNegotiated(stage)
    ) {
        viewModel.validateSigners()
    }
}
