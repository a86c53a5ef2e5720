/*
 * Fetches the organisation info through the view model's repository and publishes it. On success,
 * the organisation list goes to organizations, and the whole response plus a currency symbol are
 * saved in the org preferences. On error, the details feed errorScreen and errorMessage. Every
 * branch ends with loadingStatus set to "Loaded".
 */
package app.dashboard

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import app.resources.SharedPrefsUtils
import json.JsonParser

class OrgInfoLoadTask(private val viewModel: DashboardViewModel) {

    suspend fun load() {
        when (val response = viewModel.userRepository.uploadAnrStats()) {
            is ApiResponse.Success -> {
                viewModel.organizations.value = response.data.organizationinfo.toMutableList()
                SharedPrefsUtils.putPref(viewModel.appDataStore.orgPrefs, "org data", JsonParser.toJson(response.data).toString())
                // The dashboard's amounts carry the organisation's currency symbol (ContractsFragment).
                SharedPrefsUtils.putPref(viewModel.appDataStore.orgPrefs, "currency symbol", response.data.organizationinfo.firstOrNull()?.currency?.currency_symbol)
                viewModel.loadingStatus.value = "Loaded"
            }
            is ApiResponse.Error -> {
                viewModel.errorScreen.value = ErrorScreenDataHolder(
                    true,
                    errorDetails = response.error.errorDetails
                )
                // When errorDetails is null, errorMessage becomes null as well.
                viewModel.errorMessage.value=response.error.errorDetails?.errorMessage
                viewModel.loadingStatus.value = "Loaded"
            }
            is ApiResponse.NetworkError -> {
                viewModel.loadingStatus.value = "Loaded"
            }
        }
    }
}
