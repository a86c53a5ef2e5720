package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.featureDetails.FeatureDetailResponse

/**
 * Loads feature details from the server and updates the sorting state.
 *
 *  - Success: updates `sortingEnabledFlow` based on `enableValue == 1`.
 *  - Error or network error: only clears the loading flag; does NOT
 *    update `sortingEnabledFlow`.
 */
internal class SignOrderFeatureLoader(
    private val viewModel: SignersViewModel
) {

    suspend fun load() {
        when (val response = viewModel.signApiRepo.fetchFeatureDetails()) {
            is ApiResponse.Success -> {
                val isEnabled = response.data
                    .FeaturesDetails
                    .featuresValues
                    .signOrder
                    .enableValue == 1
                viewModel._sortingEnabled.value = isEnabled
                viewModel._isAddingCounterparty.value = false
            }

            is ApiResponse.Error -> {
                viewModel._isAddingCounterparty.value = false
            }

            is ApiResponse.NetworkError -> {
                viewModel._isAddingCounterparty.value = false
            }
        }
    }
}
