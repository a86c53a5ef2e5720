/*
 * Sends a review request for the view model's current contract and amendment with the given JSON
 * body, supplying three view-model-bound action objects as callbacks.
 */
package app.contract.viewmodel

class ApprovalFlowCoroutine(val viewModel: ContractViewModel2, val request: com.google.gson.JsonObject) {
    suspend operator fun invoke() {
        viewModel.useCases.recallSignatureUseCase.sendReviewRequest(
            viewModel.contractId,
            viewModel.amendmentId,
            request,
            ResetAndRefreshAction(viewModel),
            ShowErrorAndResetAction(viewModel),
            ResetStateAction(viewModel)
        )
    }

}
