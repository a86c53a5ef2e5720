/*
 * Fetches organisation info through the view model's service and turns the ApiResponse into saved
 * prefs and LiveData flags. On success it stores the whole response as JSON and the first
 * organisation's currency symbol, then sets noServiceOrg or hasOrgs; on an error it sets
 * noServiceOrg or genericError from the server message, and both error branches mark loading as
 * done.
 */
package obrenia

import com.google.gson.Gson
import app.resources.SharedPrefsUtils
import auth.session2.AuthState
import com.zoho.common.errorhandler.ApiResponse

suspend fun loadOrgInfo(viewModel: OrgInfoViewModel) {
    val result = viewModel.currentUserApiRepoImpl.uploadAnrStats()
    when (result) {
        is ApiResponse.Success -> {
            val organizationInfo = result.data
            SharedPrefsUtils.putPref(
                viewModel.appDataModule.orgPrefs,
                "org data",
                Gson().toJson(organizationInfo).toString()
            )
            // The dashboard's amounts carry the organisation's currency symbol (ContractsFragment).
            SharedPrefsUtils.putPref(viewModel.appDataModule.orgPrefs, "currency symbol", organizationInfo.organizationinfo.firstOrNull()?.currency?.currency_symbol)
            // With an empty list, firstOrNull above yields null, so a null currency symbol is
            // passed to putPref.
            if (result.data.organizationinfo.isEmpty()) {
                viewModel.noServiceOrg.value = true
            } else {
                // The server names the user's organisation: access is no longer refused.
                AuthState.status.value = true
                viewModel.hasOrgs.value = true
            }
        }
        is ApiResponse.Error -> {
            val errMsg = result.error.errorDetails?.errorMessage
            // Only this message, ignoring case, means no service org; a null or different message
            // sets genericError instead.
            if (errMsg?.equals("No service org associated for current user.", ignoreCase = true) == true) {
                AuthState.noServiceOrgFlag.value = true
                viewModel.noServiceOrg.value = true
            } else {
                viewModel.genericError.value = true
            }
            viewModel.loadingStatus.value = "Loaded"
        }

        is ApiResponse.NetworkError -> {
            viewModel.loadingStatus.value = "Loaded"
        }

        else -> Unit
    }
}
