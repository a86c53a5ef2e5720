/*
 * Builds a user payload from the view model's four text inputs, submits it for the given
 * counterparty, and maps the reply onto view-model flags. Known server error messages are told
 * apart by comparing them with localized resource strings, so each check depends on the server
 * text equalling that string exactly; any other error goes to the error-screen holder.
 * loadingStatus is set to "Loaded" after both failure kinds and after a non-empty success.
 */
package app.counterparty

import app.resources.AppResources
import util.StringUtils
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.addcounterpartypayload.AddedUser
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder

suspend fun addCounterPartyUser(
    _viewModel : CounterPartyViewModel,
    counterPartyId: String
) {

    // Blank address and website inputs become null jobTitle and phoneNumber rather than empty
    // strings.
    val payload =
        AddedUser(
            displayName = "${_viewModel.emailInput.value}",
            emailId = "${_viewModel.phoneInput.value}",
            jobTitle = StringUtils.nullIfBlank(
                "${_viewModel.addressInput.value}"
            ),
            phoneNumber = StringUtils.nullIfBlank(
                "${_viewModel.websiteInput.value}"
            ),

            )
    when (val res =
        _viewModel.repository.addCounterPartyUser(counterPartyId, payload)) {
        is ApiResponse.Error -> {
            // A null errorDetails or message matches neither resource string and falls to the else
            // branch.
            when (res.error.errorDetails?.errorMessage) {
                AppResources.getString(R.string.need_to_provide_valid_email) -> {
                    _viewModel.isEmailValid.value =
                        true
                }

                AppResources.getString(R.string.counterparty_owner_cannot_manage_own_user_role) -> {
                    _viewModel.isOwner.value =
                        true
                }

                else -> {
                    _viewModel.errorScreen.value =
                        ErrorScreenDataHolder(
                            showScreen = false,
                            errorDetails = ErrorDetails(
                                errorMessage = "${res.error.errorDetails?.errorMessage}"
                            )
                        )
                }
            }
            _viewModel.loadingStatus.value =
                "Loaded"

        }

        is ApiResponse.NetworkError -> {
            _viewModel.showNetworkError(
                )
            _viewModel.loadingStatus.value =
                "Loaded"
        }

        is ApiResponse.Success -> {
            (res.data as com.zoho.common.model.addcounterpartypayload.CounterPartyUserResponse).let{response->

                if(response.counterpartyusers.size>0){
                    // An empty counterpartyusers list leaves both isDirty and loadingStatus as
                    // they were.
                    _viewModel.isDirty.value = true
                    _viewModel.loadingStatus.value =
                        "Loaded"
                }

            }

        }
    }
}
