/*
 * Loads a request's details and copies them into the shared EditorViewModel before announcing them
 * on DocumentViewModel4. run suspends on the repository call, so the caller chooses the thread. On
 * success it fills the holder's flags, ids, documents and recipients, and may start a
 * cloud-provider or checkout-form fetch. Only after that does it post success and the details. On
 * failure it posts an error and leaves the holder untouched.
 */
package app.signing

import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.util.SignUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class FetchDetailsCoroutine(private val viewModel: DocumentViewModel4) {
    suspend fun run() {
        val dataHolder = viewModel.dataHolder
        val response = viewModel.repository.fetchDocumentDetails(dataHolder.requestId)
        when (response) {
            is Success -> {
                val details = response.data
                dataHolder.isFirstPage = true
                dataHolder.isHostedRequest = details.isSelfSign
                dataHolder.requestId = details.requestId
                // Both index-0 reads sit behind an isNotEmpty check; with no actions, signerRole
                // and documentId keep their earlier values.
                if (details.actions.isNotEmpty()) dataHolder.signerRole = details.actions[0].actionId
                dataHolder.documentDetails = details
                dataHolder.setDocuments(details.documentList)
                if (details.actions.isNotEmpty()) {
                    dataHolder.documentId = details.actions[0].actionType
                    // Example: a self-sign request that is IN_PROGRESS, whose first action is
                    // SIGNING_INITIATED, sets isNameRequired; any other case leaves the flag as it
                    // was, since nothing here clears it.
                    if (details.isSelfSign && details.requestStatus == RequestStatus.IN_PROGRESS.status && details.actions[0].actionStatus == ActionStatus.SIGNING_INITIATED.action) {
                        dataHolder.isNameRequired = true
                    }
                }
                dataHolder.loadRecipients(
                    SignUtils2.getInstance().getResourceString(R.string.you),
                    details.attachments,
                    details.actions,
                    details.documentFields
                )
                dataHolder.resetSignatureBitmaps()
                if (dataHolder.isHostedRequest) {
                    if (!hasWifiOrMobileConnection()) {
                        dataHolder.networkState.postValue(NetworkState.NO_INTERNET)
                    } else {
                        dataHolder.networkState.postValue(NetworkState.LOADING)
                        // This is launched in the holder's scope and not awaited, so the success
                        // below can be posted while the provider fetch is still running; that
                        // fetch's states go to the holder's networkState, not this view model's.
                        dataHolder.viewModelScope.launch(context = Dispatchers.IO) {
                            FetchCloudProvidersContinuation(dataHolder).run()
                        }
                    }
                } else if (details.requestStatus == RequestStatus.DRAFT.status && dataHolder.hasPaymentField()) {
                    dataHolder.fetchCheckoutFormFields()
                }
                viewModel.networkStateLiveData.postValue(NetworkState.success())
                viewModel.documentDetailsLiveData.postValue(response.data)
            }
            is Failure -> viewModel.networkStateLiveData.postValue(NetworkState.error(response.e))
        }
    }
}
