package app.contract.viewmodel

class ApprovalFlowCoroutine(val viewModel: ApprovalViewModel, val request: com.google.gson.JsonObject) {
    suspend operator fun invoke() {
        // The outcome comes back through the three callbacks, not as a return value.
        viewModel.useCases.reviewRequestHandler.sendReviewRequest(
            viewModel.contractId,
            viewModel.amendmentId,
            request,
            ApprovalSuccessCallback(viewModel),
            ApprovalErrorCallback(viewModel),
            ApprovalCompleteCallback(viewModel)
        )
    }

}
