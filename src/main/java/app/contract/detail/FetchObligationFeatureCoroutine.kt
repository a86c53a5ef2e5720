/*
 * Reads the feature list through the view model's repository and stores the account owner in
 * adminName. isSaving becomes true when the obligation enableValue is 0 and false otherwise.
 * Errors leave both values unchanged.
 */
package app.contract.detail

import com.zoho.common.errorhandler.ApiResponse

class FetchObligationFeatureCoroutine(
  private val viewModel: RecurringViewModel
) {
  suspend fun execute() {
    when (val response = viewModel.repository.fetchActivityList()) {
      is ApiResponse.Success -> {
        viewModel.adminName.value = response.data.FeaturesDetails.accountOwner
        if (response.data.FeaturesDetails.featuresValues.obligation.enableValue == 0) {
          viewModel.isSaving.value = true
        } else {
          viewModel.isSaving.value = false
        }
      }
      is ApiResponse.Error -> {
      }
      is ApiResponse.NetworkError -> {
      }
    }
  }
}
