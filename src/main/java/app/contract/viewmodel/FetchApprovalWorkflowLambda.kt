/*
 * Fetches approval-workflow data for one contract and writes the outcome into the owner view
 * model's observable fields. If the error message equals the empty-result text, the empty-state
 * title, message and icon are filled in. A network error is passed on to
 * showAmendmentNetworkError. On success the response is stored, the first workflow's name becomes
 * dateText, and a non-empty error message inside the response switches to the support empty state.
 * When the device reports no network, the success data is not applied and the no-internet state is
 * shown instead.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.contractapprovalworkflowdata.ContractApprovalResponse

class FetchApprovalWorkflowLambda(
    private val owner: ContractViewModel2,
    private val contractId: String,
) {
    suspend fun invoke() {
        val viewModel = owner
        val resolvedContractId = contractId

        val it = viewModel.apiRepo.fetchApiResponse(resolvedContractId)

        when (it) {
            is ApiResponse.Error -> {
                // Calling equals on a nullable receiver gives false when the message is null, so
                // only an exact match counts as the empty case.
                val isEmptyResult =
                    it.error.errorDetails?.errorMessage.equals("The result is Empty")

                if (isEmptyResult) {
                    try {
                        viewModel.dateText.value =
                            AppResources.getString(R.string.there_is_information_available)
                        viewModel.effectiveText.value = false
                        viewModel.networkFlag.value = false
                        viewModel.networkTitle?.value =
                            AppResources.getString(R.string.nothing_to_show)
                        viewModel.networkMessage?.value =
                            AppResources.getString(R.string.contracts_are_not_available_on_this_view)
                        viewModel.networkIconLive?.value = R.drawable.ic_empty_contracts
                    } catch (e: Exception) {
                    }
                }

                // busyFlag is cleared for every error, whether or not it was the empty case.
                viewModel.busyFlag.value = false
            }

            is ApiResponse.NetworkError -> {
                viewModel.showAmendmentNetworkError(it)
            }

            is ApiResponse.Success -> {
                val successData = it.data as ContractApprovalResponse?

                try {
                    // This check runs before any success data is written; if the check itself
                    // throws, the method returns without touching the view model.
                    if (!AppResources.isNetworkAvailable()) {
                        viewModel.networkFlag.value = false
                        viewModel.networkTitle?.value = AppResources.getString(
                            R.string.lyt_network_error_title_ErrorLayout_tile
                        )
                        viewModel.networkMessage?.value = AppResources.getString(
                            R.string.lyt_network_error_description_ErrorLayout_tile
                        )
                        viewModel.networkIconLive?.value = R.drawable.ic_no_internet
                        return
                    }
                } catch (e: Exception) {
                    return
                }

                try {
                    viewModel.contractApprovalLive.value = successData

                    if (successData != null) {
                        // Example: a response with two workflows shows the first workflow's name
                        // and sets effectiveText to true, while an empty list leaves dateText
                        // unchanged.
                        if (successData.contractTypeWorkFlow?.size!! > 0) {
                            viewModel.dateText.value = successData
                                .contractTypeWorkFlow
                                ?.get(0)
                                ?.name
                            viewModel.effectiveText.value = true
                        }
                    }

                    // This runs after the workflow-name step, so a non-empty error message
                    // overwrites the dateText and effectiveText values set above.
                    if (successData!!.error != null) {
                        if (successData.error?.errorMessage?.length!! > 0) {
                            viewModel.dateText.value =
                                AppResources.getString(R.string.there_is_information_available)
                            viewModel.effectiveText.value = false
                            viewModel.networkFlag.value = false
                            viewModel.networkTitle?.value =
                                AppResources.getString(R.string.nothing_to_show)
                            viewModel.networkMessage?.value =
                                AppResources.getString(R.string.please_reachout_support_for_assist)
                            viewModel.networkIconLive?.value = R.drawable.ic_empty_contracts
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
