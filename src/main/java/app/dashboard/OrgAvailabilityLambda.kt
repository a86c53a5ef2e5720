/*
 * Checks the domain typed during onboarding and, if the response Type is "Success", builds the
 * organisation request and launches createOrganization. Error results are sorted by exact
 * APIErrorMessage text into a duplicate-domain field error, a redirect case that puts a URL into
 * _orgNameText, or a generic error screen. A network error shows a fixed string. Every failure
 * ends with _isLoadingFlag set to true.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import kotlinx.coroutines.launch

suspend fun checkOrgAvailability(viewModel: OnboardingViewModel) {
    // Kotlin's toString on a null value gives "null", so a string is always sent.
    val orgName = viewModel._domainText.value.toString()
    val response = viewModel.currentUserApiRepoImpl.uploadCrashStatsForApp(orgName)

        if (response is ApiResponse.Error) {
                when {
                    // Matched by exact text; any other wording falls through to the generic
                    // branch.
                    response.error.APIErrorMessage == "A domain with the same name already exists." -> {
                        viewModel._domainEmptyFlag.value = true
                        viewModel._domainError.value = AppResources.getString(2131953472)
                        viewModel._orgNameEmptyFlag.value = false
                    }

                    response.error.APIErrorMessage == "Please use ZohoOne Service for this Action." -> {

                        viewModel._orgNameEmptyFlag.value = true

                        // The redirect URL is null when errorDetails is absent.
                        viewModel._orgNameText.value = response.error.errorDetails?.zohoOneRedirectURL

                    }

                    else -> {
                        viewModel._orgNameEmptyFlag.value = false
                        viewModel._genericErrorScreen.value = ErrorScreenDataHolder(
                            false,
                            errorDetails = response.error.errorDetails
                        )
                        viewModel._orgErrorText.value = response.error.errorDetails?.errorMessage
                    }
                }

                viewModel._isLoadingFlag.value = true

        }
        else if(response is ApiResponse.NetworkError) {
            val networkError = AppResources.getString(2131952878)
            viewModel._orgErrorText.value = networkError
            viewModel._isLoadingFlag.value = true
        }
        else if(response is ApiResponse.Success){
            val data = response.data

            // Compared ignoring case, so "success" also passes; any other Type shows a fixed
            // message.
            if (data.Type.equals("Success", ignoreCase = true)) {
                viewModel._domainFlag.value = true
                viewModel._joinedData.value = "CREATED"
                    // The request takes orgname from _queryText, orgdomain from _domainText,
                    // phoneNumber from _orgNameError and currency from selectedCurrency.
                    val orgName = viewModel._queryText.value.toString()
                    val orgDomain = viewModel._domainText.value.toString()
                    val phoneNumber = viewModel._orgNameError.value.toString()
                    val currency = viewModel.selectedCurrency
                    val postData = JsonObject()
                    postData.addProperty("currency", currency)
                    postData.addProperty("orgdomain", orgDomain)
                    postData.addProperty("orgname", orgName)
                    postData.addProperty("phoneNumber", phoneNumber)
                    postData.addProperty("timezone", viewModel._timezoneText.value)
                    postData.addProperty("country", viewModel._countryText.value)
                    // Runs in its own coroutine, so checkOrgAvailability returns before the
                    // organisation is created.
                    viewModel.viewModelScope.launch {
                        createOrganization(viewModel, postData, orgName)
                    }

                } else {
                    viewModel._orgErrorText.value = AppResources.getString(2131952995)
                    viewModel._isLoadingFlag.value = true
                }

        }
}
