/*
 * Downloads each document of a request by attachment key, request id and document id, one at a
 * time, and reports per-document progress to the owning view model. When started as a launch
 * block, it collects all responses, stores each successful pair of key and page positions in the
 * shared result map, saves the map under the attachment key and posts a success state. A
 * ZSSDKFailureException posts an error state instead. In every case the finally block then clears
 * the download network and resets the owner's progress and reset flag.
 */
package app.signing

import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.toJsonPagePositionMap
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse
import callbacks.DownloadProgressCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

internal class VersionAttachmentDownloadJob(
    private val documents: ArrayList<DocumentPageModel>,
    private val owner: DocumentDownloadViewModel,
    private val attachmentKey: String,
    private val resultMap: HashMap<String, ArrayList<PagePositionModel>>,
    private val requestId: String,
) : suspend (CoroutineScope) -> Unit {
    /** The launch's call form: the trailing argument is the completion a coroutine block is built with; the launch supplies its own. */
    constructor(documents: ArrayList<DocumentPageModel>, owner: DocumentDownloadViewModel, attachmentKey: String,
                resultMap: HashMap<String, ArrayList<PagePositionModel>>, requestId: String, completion: Continuation<*>?) :
        this(documents, owner, attachmentKey, resultMap, requestId)

    /** Runs as the block of the launch that starts it. */
    override suspend fun invoke(scope: CoroutineScope) = scope.execute()

    suspend fun CoroutineScope.execute() {
        val resources = owner.resourceProvider
        val networkLiveData = owner.networkLiveData
        try {
            val results = mutableListOf<ZSSDKNetworkResponse<*>>()
            documents.forEach { page ->
                val documentId = page.documentId
                // Because async is followed at once by await, requests run strictly one after
                // another, and the list of responses keeps the documents' order.
                val deferred = async {
                    owner.service.downloadDocument(
                        attachmentKey,
                        requestId,
                        documentId,
                        object : DownloadProgressCallback {
                            override fun downloadProgress(progressPercentage: Int, documentId: String?) {
                                val docs = documents.filter { it.documentId == documentId }
                                // Turns the callback's document id into its list position; for
                                // example, progress 75 for the third of four documents reports
                                // (75, 4, 2).
                                val index = documents.indexOf(docs[0])
                                owner.reportProgress(progressPercentage, documents.size, index)
                            }
                        },
                    )
                }
                results.add(deferred.await())
            }
            // Nothing is saved until every response is a Success; the first Failure in list order
            // is thrown into the catch below.
            for (response in results) {
                when (response) {
                    is Success -> {
                        @Suppress("UNCHECKED_CAST")
                        val data = response.data as Pair<String, ArrayList<PagePositionModel>>
                        resultMap[data.first] = data.second
                    }
                    is Failure -> throw response.e
                }
            }
            // The saved map can also hold entries that were already in resultMap before this job
            // ran, because this job only adds to it.
            resources.savePagePointSize(attachmentKey, resultMap.toJsonPagePositionMap())
            networkLiveData.value = NetworkState.success(
                resources.getResourceString(com.zoho.sign.sdk.R.string.zssdk_load_success_document),
                apiName = "version_attachment_download",
                data = resultMap,
            )
        } catch (e: ZSSDKFailureException) {
            networkLiveData.value = NetworkState.error(signSDKException = e, apiName = "version_attachment_download")
        } finally {
            NetworkProvider.clearDownloadNetwork()
            // These resets happen whatever the outcome, including a cancellation while a download
            // is being awaited.
            owner.shouldResetStates = true
            owner.progressPercentage = 0
        }
    }
}
