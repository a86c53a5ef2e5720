package app.dashboard

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder

suspend fun createOrganization(viewModel: OnboardingViewModel, postData: S6.r_2, orgName: String) {
    val response = viewModel.currentUserRepository.saveUserInfo(
        postData
    )

        if (response is ApiResponse.Error) {
                viewModel.domainFlag.value = false
                viewModel.domainLoadingFlag.value = false
                viewModel.resetFlag.value = true
                // This compares errorDetails.errorMessage, whereas checkOrgAvailability matches
                // aPIErrorMessage. A duplicate-domain error shows no error screen.
                if(response.error.errorDetails?.errorMessage != "A domain with the same name already exists."){
                    viewModel.joinErrorScreen.value = ErrorScreenDataHolder(
                        false,
                        errorDetails = response.error.errorDetails
                    )
                }
                viewModel.isLoadingFlag.value = true
            }
        else if(response is ApiResponse.NetworkError) {
            viewModel.domainFlag.value = false
                viewModel.isLoadingFlag.value = true
            viewModel.domainLoadingFlag.value = false
        }
        else if(response is ApiResponse.Success){
                viewModel.domainLoadingFlag.value = true
                // This receives the name passed in, which checkOrgAvailability took from
                // queryText.
                viewModel.domainNameText.value = orgName
        }
}
