/*
 * Fetches the country list for onboarding and, on success, publishes it as countryList and as
 * options built by buildCountryOptions in timeZoneItems, then starts loadTimeZones. An Error or
 * NetworkError result only sets submitFlag to false.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import app.ui3.buildCountryOptions
import com.zoho.common.errorhandler.ApiResponse
import kotlinx.coroutines.launch

suspend fun loadCountries(viewModel: OnboardingViewModel) {
    val response = viewModel.currentUserRepository.uploadUserInfo()

        if (response is ApiResponse.Error) {
                viewModel.submitFlag.value = false
            }
        else if(response is ApiResponse.NetworkError) {
                viewModel.submitFlag.value = false
        }
        else if(response is ApiResponse.Success){
                    viewModel.countryList.value = response.data
                    viewModel.timeZoneItems.value = buildCountryOptions(response.data)
                    // Launched separately, so loadCountries returns without waiting for the time
                    // zones.
                    viewModel.viewModelScope.launch {
                        loadTimeZones(viewModel)
                    }
            }
}
