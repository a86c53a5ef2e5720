/*
 * Loads cycle data for one contract amendment through the view model's repository and records the
 * result in the view model's live state. Loading is switched on first and switched off on every
 * outcome. An error screen is shown only when no cycle has loaded yet; otherwise the problem goes
 * into the title so the loaded data stays on screen.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder

class LoadDataLambda(
    private val vm: ContractViewModel,
    private val contractId: String,
    private val amendmentId: String,
) {
    suspend operator fun invoke() {
        // Loading is raised before the suspending request so observers see it while the call is in
        // progress.
        vm.mutableLoading.value = true
        when (val result = vm.apiRepository.requestAuthCode(contractId, amendmentId)) {
            is ApiResponse.Success -> {
                vm.errorScreen.value = ErrorScreenDataHolder(false)
                vm.mutableCycle.value = result.data
                vm.mutableLoading.value = false
            }
            is ApiResponse.NetworkError -> {
                // Any earlier error screen is cleared first; the branches below may replace it.
                vm.errorScreen.value = ErrorScreenDataHolder(false)
                // When the network is reported as not connected, the only visible change is the
                // cleared error screen.
                if (result.networkConnected) {
                    // A null cycle means nothing has been shown yet, so a full-screen connectivity
                    // error replaces the empty view.
                    if (vm.mutableCycle.value == null) {
                        vm.errorScreen.value = ErrorScreenDataHolder(
                            true,
                            errorDetails = ErrorDetails(
                                errorMessage = AppResources.getString(R.string.vt_connect_network),
                                errorHint = AppResources.getString(R.string.vt_check_network_connectivity),
                                errorImage = R.drawable.ic_internet,
                            ),
                        )
                        vm.mutableLoading.value = false
                    } else {
                        vm.mutableTitle.value = AppResources.getString(R.string.vt_check_network_connectivity)
                        vm.mutableLoading.value = false
                    }
                }
                vm.mutableLoading.value = false
            }
            is ApiResponse.Error -> {
                vm.errorScreen.value = ErrorScreenDataHolder(false)
                if (vm.mutableCycle.value == null) {
                    // If the error carries no details, the let returns null and errorScreen is set
                    // to null rather than to a hidden holder.
                    vm.errorScreen.value = result.error.errorDetails?.let { details ->
                        ErrorScreenDataHolder(
                            true,
                            errorDetails = ErrorDetails(
                                errorMessage = details.errorMessage,
                                errorHint = details.errorHint,
                                errorImage = details.errorImage,
                            ),
                        )
                    }
                    vm.mutableLoading.value = false
                } else {
                    // Message and hint are joined with one space, for example "Not found" and "Try
                    // again" give "Not found Try again".
                    result.error.errorDetails?.let { vm.mutableTitle.value = it.errorMessage + " " + it.errorHint }
                    vm.mutableLoading.value = false
                }
                vm.mutableLoading.value = false
            }
        }
    }
}
