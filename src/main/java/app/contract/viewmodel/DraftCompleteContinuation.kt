/*
 * Completes the draft of the current contract amendment through completeDraft. On success it sets
 * the stage name and stage api name by amendmentType, then reloads contract details and turns on
 * pdfFlag. It implements suspend (CoroutineScope) -> Unit so it can be handed to a coroutine
 * builder; the scope argument is ignored and the work goes to the no-argument invoke. Both failure
 * kinds show a toast, and every outcome clears busyFlag.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import errorhandling.ErrorViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class DraftCompleteContinuation(
    private val viewModel: ContractViewModel2
) : suspend (CoroutineScope) -> Unit {

    /** The coroutine-body form the no-workflow sheet starts it in (Lc.g_2.c): the completion is the builder's. */
    constructor(viewModel: ContractViewModel2, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val contractId = viewModel.contractId
        val amendmentId = viewModel.amendmentId
        val response = viewModel.apiRepo.completeDraft(contractId, amendmentId)
        when (response) {
            is ApiResponse.Success -> {
                // Types 1 and 2 store "draft-complete", 3 stores "renewal-draft" and 4 stores
                // "extension-draft". Type 1 writes stageNameLive while 2 to 4 write stageNameText.
                // Any other type leaves the stage untouched but still reloads.
                if (viewModel.amendmentType == 1) {
                    viewModel.stageNameLive.value = AppResources.getString(2131951956)
                    viewModel.stageApiName = "draft-complete"
                } else if (viewModel.amendmentType == 2) {
                    viewModel.stageApiName = "draft-complete"
                    viewModel.stageNameText.value = AppResources.getString(2131951955)
                }
                else if(viewModel.amendmentType == 3){
                    viewModel.stageApiName = "renewal-draft"
                    viewModel.stageNameText.value = AppResources.getString(2131951737)
                }
                else if(viewModel.amendmentType == 4){
                    viewModel.stageApiName = "extension-draft"
                    viewModel.stageNameText.value = AppResources.getString(2131951737)
                }
                // The reload uses the ids as they stand after completeDraft returns; pdfFlag and
                // busyFlag are set only afterwards.
                viewModel.reloadContractDetails(viewModel.contractId, viewModel.amendmentId)
                viewModel.pdfFlag.value = true
                viewModel.busyFlag.value = false
            }

            is ApiResponse.Error -> {
                ErrorViewModel.showToast(response.error.errorDetails?.errorMessage + " " + response.error.errorDetails?.errorHint)
                viewModel.busyFlag.value = false

            }

            is ApiResponse.NetworkError -> {
                ErrorViewModel.showToast(AppResources.getString(2131952879))
                viewModel.busyFlag.value = false
            }
        }
    }
}
