package app.contacts.sync

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

/**
 * Fetches the account's legal terms for the guest's access code and posts them (a
 * DomainAccountDetails) or the failure to the sheet's networkState, tagged "get_legal_terms".
 */
class LegalTermsCoroutine(private val viewModel: LegalTermsViewModel) {

    suspend fun run() {
        val response = viewModel.repository.fetchGuestLegalTerms(viewModel.accessCode, viewModel.isFromSms)
        if (response is Success) {
            viewModel.networkState.postValue(NetworkState.success(response.message, "get_legal_terms", response.data))
        } else if (response is Failure) {
            viewModel.networkState.postValue(NetworkState.error(response.e, "get_legal_terms"))
        }
    }
}
