/*
 * Submits a sign request addressed to other recipients. It combines the caller's documents and
 * options with the request type, folder, selected request and recipients held on RequestViewModel.
 * The outcome is reported to networkEvents as a NetworkState tagged "createOthersSignRequest",
 * with the response data on success.
 */
package app.sign.request

import com.zoho.sign.sdk.extension.longOrZero
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

class CreateOthersSignRequestJob(
    val viewModel: RequestViewModel, val documents: List<DomainUploadDocumentModel>,
    val title: String?, val message: String, val expiryDays: Int, val reminder: Boolean,
    val templateId: String?, val senderEmail: String?, val isSequential: Boolean,
    val requestType: String?) {

    suspend fun run(){
        // A selectedRequestId of -1 sends null in place of templateId, while any other value, such
        // as 42, sends templateId unchanged. Recipients and recipientList are read from the view
        // model at the moment of the call.
        val response =  viewModel.repository.fetchDocumentDetails(
            documents, title, message, expiryDays, reminder, viewModel.requestType.value?.typeId,
            viewModel.requestFolder.value?.folderId, if (viewModel.selectedRequestId.value.longOrZero() == -1L) null else templateId,
            senderEmail, isSequential, requestType,viewModel.recipients.value, viewModel.recipientList)
        when(response){
            is Success<*> -> viewModel.networkEvents.value = NetworkState.success(response.message, "createOthersSignRequest", response.data)
            is Failure -> viewModel.networkEvents.value = NetworkState.error(response.e, "createOthersSignRequest")
        }
    }
}
