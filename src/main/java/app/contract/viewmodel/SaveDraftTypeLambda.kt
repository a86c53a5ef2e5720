/*
 * Fetches the draft type for the current contract and amendment. On success it picks a stage API
 * name and a label by amendmentType, reloads contract details and sets pdfFlag. Every outcome
 * clears busyFlag, and failures only show a toast. The class is also a suspend function of
 * CoroutineScope, so an instance can be handed directly to a coroutine builder.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveDraftTypeLambda(private val viewModel: ContractViewModel2) : suspend (CoroutineScope) -> Unit {

    /** The coroutine-body form the no-workflow sheet starts it in (Lc.g_2.c): the completion is the builder's. */
    constructor(viewModel: ContractViewModel2, completion: Continuation<*>?) : this(viewModel)

    /**
     * Ignores the scope and delegates to the no-argument invoke, so both call forms run the same
     * body.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {

        val response =
            viewModel.apiRepo.fetchDraftType(
                recordID = viewModel.contractId,
                viewModel.amendmentId
            )
        when (response) {
            is ApiResponse.Error -> {
                viewModel.showToast(
                    response.error.errorDetails?.errorMessage +
                            " " +
                            response.error.errorDetails?.errorHint
                )
                viewModel.busyFlag.value = false
            }
            is ApiResponse.NetworkError -> {
                val message = AppResources.getString(R.string.noInternetConnection)
                viewModel.showToast(message)
                viewModel.busyFlag.value = false
            }
            is ApiResponse.Success -> {
                // Types 1 and 2 use draft-complete, type 3 uses renewal-draft and type 4 uses
                // extension-draft. Type 1 writes its label to stageNameLive instead of
                // stageNameText. Any other value leaves stageApiName and both labels unchanged.
                when (viewModel.amendmentType) {
                    1 -> {
                        viewModel.stageNameLive.value =
                            AppResources.getString(R.string.createNewContract)
                        viewModel.stageApiName = "draft-complete"
                    }
                    2 -> {
                        viewModel.stageApiName = "draft-complete"
                        viewModel.stageNameText.value =
                            AppResources.getString(R.string.reglYAmendment)
                    }
                    3 -> {
                        viewModel.stageApiName = "renewal-draft"
                        viewModel.stageNameText.value =
                            AppResources.getString(R.string.reglYRenewal)
                    }
                    4 -> {
                        viewModel.stageApiName = "extension-draft"

                        viewModel.stageNameText.value =
                            AppResources.getString(R.string.reglYRenewal)
                    }
                }
                // busyFlag is cleared only after the reload call returns and pdfFlag is set.
                viewModel.reloadContractDetails(viewModel.contractId, viewModel.amendmentId)
                viewModel.pdfFlag.value = true
                viewModel.busyFlag.value = false
            }
        }
    }
}
