/*
 * Sends one document upload through the view model's repository and posts the outcome on
 * networkState, tagged with messageKey so observers can tell which upload it belongs to. Callers
 * pass every upload parameter to the constructor and then call execute from a coroutine; execute
 * returns nothing.
 */
package app.sign.request

import okhttp3.MultipartBody
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

class CreateDocumentCoroutine(
    val repository: RequestViewModel, val signerId: String,
    val fileName: String,
    val mimeType: String,
    val folder: MultipartBody.Part,
    val folderId: String,
    val isDraft: Boolean,
    val activity: ZSSDKCreatorActivity,
    val messageKey: String
) {
    /**
     * Suspending function to upload document details using repository function
     * */
    suspend fun execute() {


        // Only Success and Failure post a state; any other result type is ignored.
        when (val response =
            repository.repository.uploadDocument(
                repository.requestName,
                signerId,
                fileName,
                mimeType,
                folder,
                folderId,
                isDraft,
                activity
            )) {
            is Success -> {
                repository.networkState.postValue(
                    NetworkState.success(
                        response.message,
                        messageKey
                    )
                )
            }

            is Failure -> {
                // The cast binds before the elvis operator, so when the failure carries no upload
                // model, the stored upload for folderId is looked up and attached instead.
                repository.networkState.postValue(
                    NetworkState.error(
                        response.e,
                        messageKey, response.data as DomainUploadDocumentModel?
                            ?: repository.repository.getUploadDocument(folderId)
                    )
                )
            }

            else -> {}
        }
    }
}
