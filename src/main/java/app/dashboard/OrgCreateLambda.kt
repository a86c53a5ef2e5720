/*
 * Sends the organisation request built by checkOrgAvailability and reports the outcome on the
 * onboarding view model. Success raises _isLoadingDomain, sets AuthState.status to true and stores
 * orgName in _domainHolder. Any failure clears _domainFlag and _isLoadingDomain and sets
 * _isLoadingFlag, with _resetFlag raised only for an Error.
 */
package app.dashboard

import auth.session2.AuthState
import com.google.gson.JsonObject
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder

suspend fun createOrganization(viewModel: OnboardingViewModel, postData: JsonObject, orgName: String) {
    val response = viewModel.currentUserApiRepoImpl.saveUserInfo(
        postData
    )

        if (response is ApiResponse.Error) {
                viewModel._domainFlag.value = false
                viewModel._isLoadingDomain.value = false
                viewModel._resetFlag.value = true
                // Checks errorDetails.errorMessage rather than APIErrorMessage. A duplicate domain
                // gets no error screen, while missing errorDetails compares as null and the screen
                // is shown.
                if(response.error.errorDetails?.errorMessage != "A domain with the same name already exists."){
                    viewModel._joinErrorScreen.value = ErrorScreenDataHolder(
                        false,
                        errorDetails = response.error.errorDetails
                    )
                }
                viewModel._isLoadingFlag.value = true
            }
        else if(response is ApiResponse.NetworkError) {
            viewModel._domainFlag.value = false
                viewModel._isLoadingFlag.value = true
            viewModel._isLoadingDomain.value = false
        }
        else if(response is ApiResponse.Success){
                viewModel._isLoadingDomain.value = true
                // The user has an organisation now: the access the orginfo 403 refused is given back.
                AuthState.status.value = true
                viewModel._domainHolder.value = orgName
        }
}
