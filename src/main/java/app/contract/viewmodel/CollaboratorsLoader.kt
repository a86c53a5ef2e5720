/*
 * Loads a contract's collaborators for one role and writes the result into
 * CollaboratorsViewModel's shared state. That state covers the loading, removing and editing
 * flags, the cached list and its flow, the list adapter, and either an error screen or a one-line
 * error message. The cached collaborators field decides the error style. A failure before any
 * successful load fills the whole screen. A failure after one only posts text to errorLiveData.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder

class CollaboratorsLoader(
    private val viewModel: CollaboratorsViewModel,
    private val contractId: String?,
    private val roleName: String?
) {
    /**
     * Raises all three busy flags before the request so the UI stays locked while it runs; the
     * branch for the response type then decides which flags to lower.
     */
    suspend fun load() {
        viewModel.loadingState.value = true
        viewModel.isRemoving.value = true
        viewModel.isEditing.value = true
        val response = viewModel.apiRepo.authenticate(contractId, roleName)
        when (response) {
            is ApiResponse.Success -> {
                val receivedCollaborators = response.data.collaborators

                // Any earlier error screen is cleared first, because the empty-list case below may
                // replace it with a new one.
                viewModel.errorScreen.value = ErrorScreenDataHolder(showScreen = false)
                viewModel.collaborators = response.data.collaborators
                viewModel.collaboratorsFlow.value = response.data.collaborators

                viewModel.loadingState.value = false
                viewModel.isRemoving.value = false
                viewModel.isEditing.value = false

                // Update adapter data if collaborators are present
                if (receivedCollaborators.size > 0) {
                    viewModel.collabListHolder.collaborators = response.data.collaborators
                    viewModel.collabListHolder.notifyDataSetChanged()
                } else if (receivedCollaborators.size == 0) {
                    viewModel.errorScreen.value = ErrorScreenDataHolder(
                        showScreen = true,
                        errorDetails = ErrorDetails(
                            errorMessage = AppResources.getString(R.string.no_collaborators_added_title),
                            errorHint = AppResources.getString(R.string.add_collaborator_message),
                            errorImage = R.drawable.no_collaborators
                        )
                    )
                }
            }

            is ApiResponse.Error -> {
                // A null cache means no load has succeeded yet, so there is nothing to show behind
                // a full-screen error. If the error carries no details, the let yields null and
                // errorScreen becomes null.
                if (viewModel.collaborators == null) {
                    viewModel.errorScreen.value = response.error.errorDetails?.let { errorDetails ->
                        ErrorScreenDataHolder(
                            showScreen = true,
                            errorDetails = ErrorDetails(
                                errorMessage = errorDetails.errorMessage,
                                errorHint = errorDetails.errorHint,
                                errorImage = errorDetails.errorImage
                            )
                        )
                    }
                    viewModel.loadingState.value = false
                } else {
                    viewModel.errorLiveData.value =
                        response.error.errorDetails?.errorMessage + " " + response.error.errorDetails?.errorHint
                    viewModel.loadingState.value = false
                }
                viewModel.loadingState.value = false
                viewModel.isRemoving.value = false
                viewModel.isEditing.value = false
            }

            is ApiResponse.NetworkError -> {
                // Only a NetworkError with networkConnected true is handled here. The same cache
                // check as the error branch then picks either a full screen or a short message.
                if (response.networkConnected) {
                    if (viewModel.collaborators == null) {
                        viewModel.errorScreen.value = ErrorScreenDataHolder(
                            showScreen = true,
                            errorDetails = ErrorDetails(
                                errorMessage = AppResources.getString(R.string.no_internet_title),
                                errorHint = AppResources.getString(R.string.no_internet_hint),
                                errorImage = R.drawable.rn_calligraphy
                            )
                        )
                        viewModel.loadingState.value = false
                    } else {
                        viewModel.errorLiveData.value =
                            AppResources.getString(R.string.no_internet_message)
                    }
                }
            }
        }
    }
}
