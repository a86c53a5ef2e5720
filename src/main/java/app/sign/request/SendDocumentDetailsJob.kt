/*
 * Fetches document details for the view model's requestName. On success it publishes them to
 * documentDetailsEvents and then posts success to networkEvents tagged "send_document_details". On
 * failure it posts only the error.
 */
package app.sign.request

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails

class SendDocumentDetailsJob(val viewModel: RequestViewModel) {

    suspend fun run(){
        val response = viewModel.repository.fetchDocumentDetails(viewModel.requestName, true)
        when(response){
            is Success<*> -> {
                // This is set before the success event, so documentDetailsEvents already holds the
                // details by the time that event is posted.
                viewModel.documentDetailsEvents.value = response.data as DomainDocumentDetails?
                viewModel.networkEvents.value = NetworkState.success(
                    response.message,
                    "send_document_details"
                )
            }

            is Failure -> viewModel.networkEvents.value = NetworkState.error(response.e, "send_document_details")
        }
    }
}
