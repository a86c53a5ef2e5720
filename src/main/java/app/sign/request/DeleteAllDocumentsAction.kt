package app.sign.request

import app.ui2.OneShotLiveData
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Deletes all documents through the API, removing local-only ones from the in-memory DB first.
 *
 * Flow:
 *  1. fetch the [documentModelList] from the in-memory db
 *  2. for each document, if documentId == localId, deletes it from the DB; then hits the API to delete it
 *  3. emits network state for each response.
 */
class DeleteAllDocumentsAction(
    private val requestViewModel: RequestViewModel
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        // Every event carries the tag "api_delete_all_document" so observers can tell these
        // results apart.
        val networkEvents: OneShotLiveData<NetworkState> = requestViewModel.networkEvents

        try {

            // 1: fetch the [documentModelList] from the in-memory db
            val documentModelList = requestViewModel.repository
                .inMemoryDatabase.getUploadDocumentDao().getAll()
            // Each request is awaited before the next starts, so calls run one at a time and
            // responses keep the documents' order.
            val networkResponses = documentModelList.map { document ->

                // 2: for each document, if documentId == localId, deletes from the DB
                if (document.documentId == document.localId) {
                    // A local-only entry is removed from the in-memory database before its
                    // request, whatever that request returns.
                    requestViewModel.repository
                        .inMemoryDatabase.getUploadDocumentDao()
                        .deleteByLocalId(document.localId)
                }

                // hits API to delete documents
                scope.async {
                    requestViewModel.repository
                        .fetchDocumentDetails2(document.documentId)
                }.await()
            }

            // 3: emits network state for each response.
            networkResponses.forEach { response ->
                when (response) {
                    is Success<*> -> networkEvents.postValue(NetworkState.success(response.message,
                        "api_delete_all_document"
                    ))
                    is Failure -> networkEvents.postValue(NetworkState.error(response.e, "api_delete_all_document"))
                }
            }
        } catch (e: ZSSDKFailureException) {
            // A ZSSDKFailureException ends the whole run; responses already received are not
            // emitted, only this error.
            networkEvents.postValue(NetworkState.error(e, "api_delete_all_document"))
        }
    }
}
