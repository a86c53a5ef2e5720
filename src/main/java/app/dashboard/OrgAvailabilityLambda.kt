package app.dashboard

import androidx.lifecycle.viewModelScope
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import kotlinx.coroutines.launch

suspend fun checkOrgAvailability(viewModel: OnboardingViewModel) {
    // A null value becomes the string "null" here, and that string is sent as the name.
    val orgName = viewModel.domainText.value.toString()
    val response = viewModel.currentUserRepository.uploadCrashStatsForApp(orgName)

        if (response is ApiResponse.Error) {
                when {
                    // Branches match the server message text exactly; any other wording falls
                    // through to the generic error screen.
                    response.error.aPIErrorMessage == "A domain with the same name already exists." -> {
                        viewModel.domainEmptyFlag.value = true
                        viewModel.domainError.value = AppResources.getString(2131953472)
                        viewModel.orgNameEmptyFlag.value = false
                    }

                    response.error.aPIErrorMessage == "Please use ZohoOne Service for this Action." -> {

                        viewModel.orgNameEmptyFlag.value = true

                        // The redirect URL may be null, which clears orgNameText.
                        viewModel.orgNameText.value = response.error.errorDetails?.zohoOneRedirectURL

                    }

                    else -> {
                        viewModel.orgNameEmptyFlag.value = false
                        viewModel.genericErrorScreen.value = ErrorScreenDataHolder(
                            false,
                            errorDetails = response.error.errorDetails
                        )
                        viewModel.orgErrorText.value = response.error.errorDetails?.errorMessage
                    }
                }

                // Every error branch ends with isLoadingFlag set to true, as the network-error
                // path does.
                viewModel.isLoadingFlag.value = true

        }
        else if(response is ApiResponse.NetworkError) {
            val networkError = AppResources.getString(2131952878)
            viewModel.orgErrorText.value = networkError
            viewModel.isLoadingFlag.value = true
        }
        else if(response is ApiResponse.Success){
            val data = response.data

            // Compared ignoring case, so "success" or "SUCCESS" also counts.
            if (data.type.equals("Success", ignoreCase = true)) {
                viewModel.domainFlag.value = true
                viewModel.joinedStatusText.value = "CREATED"
                    // This shadows the outer orgName: the outer value came from domainText, while
                    // this one comes from queryText.
                    val orgName = viewModel.queryText.value.toString()
                    val orgDomain = viewModel.domainText.value.toString()
                    val phoneNumber = viewModel.orgNameError.value.toString()
                    val currency = viewModel.currency.value
                    val postData = S6.r_2()
                    postData.v("currency", currency)
                    postData.w("orgdomain", orgDomain)
                    postData.w("orgname", orgName)
                    postData.w("phoneNumber", phoneNumber)
                    postData.w("timezone", viewModel.timezoneText.value)
                    postData.w("country", viewModel.countryText.value)
                    // Creation runs in its own coroutine, so this function returns before the
                    // organization is created.
                    viewModel.viewModelScope.launch {
                        createOrganization(viewModel, postData, orgName)
                    }

                } else {
                    viewModel.orgErrorText.value = AppResources.getString(2131952995)
                    viewModel.isLoadingFlag.value = true
                }

        }
}
