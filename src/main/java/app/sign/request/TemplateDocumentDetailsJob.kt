/*
 * Fetches template details for the view model's requestId. On success it stores them in
 * templateDetailsEvents before posting success to networkEvents. On failure it posts only the
 * error.
 */
package app.sign.request

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails

class TemplateDocumentDetailsJob(val viewModel: RequestViewModel) {

    suspend fun run(){
     val response = viewModel.repository.fetchTemplateDetails(viewModel.requestId, true)
        when(response){
            is Success<*> -> {
                // As in SendDocumentDetailsJob, the success event carries no data, so observers
                // must read templateDetailsEvents to get the details.
                viewModel.templateDetailsEvents.value = response.data as DomainTemplateDetails?
                viewModel.networkEvents.value = NetworkState.success(response.message,
                    "template_document_details ")
            }
            is Failure -> {
                viewModel.networkEvents.value = NetworkState.error(response.e,"template_document_details ")
            }
        }
    }
}
