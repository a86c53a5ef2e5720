/*
 * Creates a self-sign request from the given documents and title through the view model's
 * repository. It then publishes either success with the response data or the error to
 * networkEvents, tagged "createSelfSignRequest".
 */
package app.sign.request

import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

class CreateSelfSignRequestJob(
    val viewModel: RequestViewModel,
    val documents: List<DomainUploadDocumentModel>,
    val title: String?
) {

    suspend fun run(){
        // getOrDefault supplies the default for a null title, so the repository always receives a
        // String.
        val response = viewModel.repository.createSelfSign(documents, title.getOrDefault(""))
        when(response){
            is Success<*> -> viewModel.networkEvents.value = NetworkState.success(response.message, "createSelfSignRequest", response.data)
            is Failure -> viewModel.networkEvents.value = NetworkState.error(response.e, "createSelfSignRequest")
        }
    }
}
