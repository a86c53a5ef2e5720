/*
 * Fetches page positions for each document of a template, one request at a time, and reports
 * per-document progress to the owning view model. The job is itself the launch block: invoke hands
 * the scope to execute. Execute gathers every response, copies the successful ones into the shared
 * result map, saves that map and posts a success or error state on the owner's network live data.
 * It then always clears the download network and resets the owner's progress.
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

/**
 * Downloads the pages of each template document one after another, merges their page
 * positions into the result map and publishes the outcome.
 */
internal class TemplateDocumentDownloadJob(
    private val documents: ArrayList<DocumentPageModel>,
    private val owner: DocumentDownloadViewModel,
    private val templateKey: String,
    private val resultMap: HashMap<String, ArrayList<PagePositionModel>>,
) : suspend (CoroutineScope) -> Unit {
    /** The launch's call form: the trailing argument is the completion a coroutine block is built with; the launch supplies its own. */
    constructor(documents: ArrayList<DocumentPageModel>, owner: DocumentDownloadViewModel, templateKey: String,
                resultMap: HashMap<String, ArrayList<PagePositionModel>>, completion: Continuation<*>?) :
        this(documents, owner, templateKey, resultMap)

    /** Runs as the block of the launch that starts it. */
    override suspend fun invoke(scope: CoroutineScope) = scope.execute()

    suspend fun CoroutineScope.execute() {
        val resources = owner.resourceProvider
        val networkLiveData = owner.networkLiveData
        try {
            val results = mutableListOf<ZSSDKNetworkResponse<*>>()
            documents.forEach { page ->
                val documentId = page.documentId
                // Each request is awaited right after async, so the next document's request starts
                // only when this one has finished and requests never overlap.
                val deferred = async {
                    owner.service.fetchPagePositionsByOwner(
                        templateKey,
                        documentId,
                        object : DownloadProgressCallback {
                            override fun downloadProgress(progressPercentage: Int, documentId: String?) {
                                // The callback names the document by id, and the reported index is
                                // the position of the first document with that id; for example,
                                // progress 40 on the second of three documents becomes
                                // reportProgress(40, 3, 1).
                                val docs = documents.filter { it.documentId == documentId }
                                val index = documents.indexOf(docs[0])
                                owner.reportProgress(progressPercentage, documents.size, index)
                            }
                        },
                    )
                }
                results.add(deferred.await())
            }
            // Responses are checked only after every download has finished, so a Failure is thrown
            // even when later documents succeeded; successes before it stay in the result map, but
            // nothing is saved or published as a success.
            for (response in results) {
                when (response) {
                    is Success -> {
                        @Suppress("UNCHECKED_CAST")
                        val data = response.data as Pair<String, ArrayList<PagePositionModel>>
                        // The key is the id carried in the response, so if two responses share a
                        // key, only the later list is kept.
                        resultMap[data.first] = data.second
                    }
                    is Failure -> throw response.e
                }
            }
            resources.savePagePointSize(templateKey, resultMap.toJsonPagePositionMap())
            networkLiveData.value = NetworkState.success(
                resources.getResourceString(com.zoho.sign.sdk.R.string.zssdk_load_success_document),
                apiName = "template_document_download",
                data = resultMap,
            )
        } catch (e: ZSSDKFailureException) {
            // Only a ZSSDKFailureException becomes an error state; any other exception leaves the
            // live data unchanged and propagates out of the launch.
            networkLiveData.value = NetworkState.error(signSDKException = e, apiName = "template_document_download")
        } finally {
            // This block runs after a success, an error or a cancellation, so the next download
            // starts from zero progress.
            NetworkProvider.clearDownloadNetwork()
            owner.shouldResetStates = true
            owner.progressPercentage = 0
        }
    }
}
