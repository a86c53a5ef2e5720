/*
 * Submits the current draft by sending the contract and amendment ids to the repository, then
 * updates stage state according to the view model's amendment type. The class is both a plain
 * suspend invokable and a suspend (CoroutineScope) -> Unit; the scoped form ignores its scope and
 * delegates to the no-argument invoke. The secondary constructor discards its continuation.
 * Failures show a toast and clear refreshBusy and pdfFlag. Success sets the stage name and API
 * name, refreshes contract data, updates action buttons, clears refreshBusy and sets pdfFlag.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.R
import errorhandling.ErrorViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SubmitDraftHandler(private val viewModel: ContractViewModel2) : suspend (CoroutineScope) -> Unit {

    /** The coroutine-body form the no-workflow sheet starts it in (Lc.g_2.c): the completion is the builder's. */
    constructor(viewModel: ContractViewModel2, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val contractId = viewModel.contractId
        val amendmentId = viewModel.amendmentId
        // The contract id is passed as amendmentId and the amendment id as emailAddress.
        when (val result = viewModel.apiRepo.fetchCredentialsForUser(
            amendmentId = contractId,
            emailAddress = amendmentId
        )) {
            is ApiResponse.Error -> {
                ErrorViewModel.showToast(
                    result.error.errorDetails?.errorMessage + " " + result.error.errorDetails?.errorHint
                )
                viewModel.refreshBusy.setValue(false)
                viewModel.pdfFlag.setValue(false)
            }
            is ApiResponse.NetworkError -> {
                ErrorViewModel.showToast(AppResources.getString(R.string.user_not_connected))
                viewModel.refreshBusy.setValue(false)
                viewModel.pdfFlag.setValue(false)
            }
            is ApiResponse.Success -> {
                // Type 1 writes stageNameLive while types 2 to 4 write stageNameText, and types 1
                // and 2 share the draft-complete API name. Any other type leaves both the stage
                // name and the API name unchanged before the refresh.
                when (viewModel.amendmentType) {
                    1 -> {
                        viewModel.stageNameLive.setValue(AppResources.getString(R.string.ready_for_signing))
                        viewModel.stageApiName = "draft-complete"
                    }
                    2 -> {
                        viewModel.stageApiName = "draft-complete"
                        viewModel.stageNameText.setValue(AppResources.getString(R.string.renewal_extension_accepted))
                    }
                    3 -> {
                        viewModel.stageApiName = "renewal-draft"
                        viewModel.stageNameText.setValue(AppResources.getString(R.string.on_renewal))
                    }
                    4 -> {
                        viewModel.stageApiName = "extension-draft"
                        viewModel.stageNameText.setValue(AppResources.getString(R.string.on_renewal))
                    }
                }
                // The refresh passes showLoader = false. The action buttons are then updated
                // before refreshBusy is cleared and pdfFlag is set.
                viewModel.refreshContractData(
                    viewModel.contractId,
                    viewModel.amendmentId,
                    false
                )
                viewModel.updateActionButtons()
                viewModel.refreshBusy.setValue(false)
                viewModel.pdfFlag.setValue(true)
            }
        }
    }
}
