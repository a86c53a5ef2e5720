/*
 * Creates or updates a template from the given documents and settings, adding the request type,
 * folder and recipients kept on RequestViewModel. The result is published to networkEvents tagged
 * "createTemplate", with the response data on success.
 */
package app.sign.request

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

class CreateTemplateRequestJob(
    val viewModel: RequestViewModel, val documents: List<DomainUploadDocumentModel>,
    val title: String, val message: String, val expiryDays: Int, val reminder: Boolean,
    val folderName: String?, val isSequential: Boolean, val description: String
) {

    suspend fun run(){
        // When no recipients are set, run returns without calling the repository and without
        // posting any network event, so observers of networkEvents get no signal.
        val recipients = viewModel.recipients.value
        if (recipients == null) {
            return
        }
        val response =  viewModel.repository.createOrUpdateTemplate(documents, title, message, expiryDays,
            reminder, viewModel.requestType.value?.typeId, viewModel.requestFolder.value?.folderId, folderName,
            isSequential, description,recipients,
            viewModel.recipientList)
        when(response){
            is Success<*> -> viewModel.networkEvents.value = NetworkState.success(response.message, "createTemplate", response.data)
            is Failure -> viewModel.networkEvents.value = NetworkState.error(response.e, "createTemplate")
        }
    }
}
