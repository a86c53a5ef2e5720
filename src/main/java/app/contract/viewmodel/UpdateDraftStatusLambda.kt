/*
 * Asks fetchByCode about the owner's current contract and amendment, then updates the draft stage
 * display and action flags from the result. Errors show the message and hint both inline and as a
 * toast, while network errors show only a toast. Every outcome clears submitFlag, and amendment
 * type 2 also clears resubmitFlag. On success the amendment type picks the stage api name and
 * label, after which the action buttons are refreshed and signedFlag is set.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import errorhandling.ErrorViewModel

class UpdateDraftStatusLambda(private val owner: ContractViewModel2) {
    suspend fun invoke() {
        val viewModel = owner

        when (val result = viewModel.apiRepo.fetchByCode(
            viewModel.contractId,
            viewModel.amendmentId
        )) {
            is ApiResponse.Error -> {
                viewModel.errorVisible.value = true
                // The message and hint are joined with one space, and a null part is concatenated
                // as the text "null".
                viewModel.errorText.value =
                    result.error.errorDetails?.errorMessage + " " + result.error.errorDetails?.errorHint
                ErrorViewModel.showToast(result.error.errorDetails?.errorMessage + " " + result.error.errorDetails?.errorHint)
                viewModel.submitFlag.value = false

                if (viewModel.amendmentType == 2) {
                    viewModel.resubmitFlag.value = false
                }
            }
            is ApiResponse.NetworkError -> {
                ErrorViewModel.showToast(AppResources.getString(R.string.lyt_network_error_title_ErrorLayout_tile))
                viewModel.submitFlag.value = false
                if (viewModel.amendmentType == 2) {
                    viewModel.resubmitFlag.value = false
                }
            }
            is ApiResponse.Success -> {
                // Types 2, 3 and 4 set stageNameText, while type 1 sets stageNameLive; types 1 and
                // 2 both map to draft-complete.
                when (viewModel.amendmentType) {
                    3 -> {
                        viewModel.stageApiName = "renewal-draft"
                        viewModel.stageNameText.value =
                            AppResources.getString(R.string.draft)
                        viewModel.resubmitFlag.value = false
                    }

                    2 -> {
                        viewModel.stageApiName = "draft-complete"
                        viewModel.stageNameText.value =
                            AppResources.getString(R.string.draft_complete)
                        viewModel.resubmitFlag.value = false
                    }

                    // Type 1 is the only case that leaves resubmitFlag unchanged.
                    1 -> {
                        viewModel.stageNameLive.value =
                            AppResources.getString(R.string.send_for_sign)
                        viewModel.stageApiName = "draft-complete"
                    }

                    4 -> {
                        viewModel.stageApiName = "extension-draft"
                        viewModel.stageNameText.value =
                            AppResources.getString(R.string.draft)
                        viewModel.resubmitFlag.value = false
                    }

                    else -> {
                        viewModel.resubmitFlag.value = false
                    }
                }

                viewModel.updateActionButtons()
                viewModel.submitFlag.value = false
                // signedFlag is set to true only on success.
                viewModel.signedFlag.value = true

                if (viewModel.amendmentType == 2) {
                    viewModel.resubmitFlag.value = false
                }
            }
        }
    }
}
