/*
 * Downloads the page data for each document of a guest signing folder, one document after another,
 * and collects each document's page positions into the shared result map. Each download reports
 * its progress through the owner view model, together with the position of the first page whose
 * document id matches. Once every response is in, the map is saved as JSON page sizes and posted
 * as a success state, while an SDK failure is posted as an error instead. Either way, the download
 * network is cleared and the owner's progress is reset.
 */
package app.signing

import callbacks.DownloadProgressCallback
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.toJsonPagePositionMap
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

internal class GuestDocumentDownload(
    private val inputPages: ArrayList<DocumentPageModel>,
    private val owner: DocumentDownloadViewModel,
    private val docKey: String,
    private val resultMap: HashMap<String, ArrayList<PagePositionModel>>,
    private val folderKey: String
) : suspend (CoroutineScope) -> Unit {
    /** The launch's call form: the trailing argument is the completion a coroutine block is built with; the launch supplies its own. */
    constructor(inputPages: ArrayList<DocumentPageModel>, owner: DocumentDownloadViewModel, docKey: String,
                resultMap: HashMap<String, ArrayList<PagePositionModel>>, folderKey: String, completion: Continuation<*>?) :
        this(inputPages, owner, docKey, resultMap, folderKey)

    /** Runs as the block of the launch that starts it. */
    override suspend fun invoke(scope: CoroutineScope) = download(scope)

    /**
     * document download
     * */
    suspend fun download(coroutineScope: CoroutineScope) {
        try {
            // Holds one response per input page, in the same order as the pages, so its capacity
            // matches the page count.
            val defferredList = java.util.ArrayList<ZSSDKNetworkResponse<*>?>(inputPages.size)

            inputPages.forEach { item ->
                val defferred: Deferred<ZSSDKNetworkResponse<*>?> =
                    coroutineScope.async {
                        val responseCallback = object : DownloadProgressCallback {
                            override fun downloadProgress(percentage: Int, documentId: String?) {
                                val _tmpList = ArrayList<DocumentPageModel>()
                                inputPages.forEach { args ->
                                    if (args.documentId == documentId) {
                                        _tmpList.add(args)
                                    }
                                }
                                // The index is that of the first page with the reported document
                                // id: if pages 0 and 2 both carry id A, progress for A always
                                // reports index 0.
                                val _currentIndex = inputPages.indexOf(_tmpList[0])
                                owner.reportProgress(
                                    percentage,
                                    inputPages.size,
                                    _currentIndex
                                )
                            }
                        }
                        owner.service.getGuestDocumentPages(
                            docKey,
                            folderKey,
                            item.documentId,
                            responseCallback
                        )
                    }
                // Each async is awaited before the next page's request starts, so the requests run
                // one at a time rather than in parallel.
                defferredList.add(defferred.await())
            }

            defferredList.forEach { item ->
                when (item) {
                    is Success -> {
                        // Success data is taken as a pair of map key and page positions; a later
                        // pair with the same key replaces the earlier entry.
                        val data =
                            item.data as Pair<String, ArrayList<PagePositionModel>>
                        resultMap[data.first] = data.second
                    }

                    is Failure -> {
                        // The first failure ends the loop, so later responses add nothing to the
                        // map and no success is saved or posted.
                        throw item.e
                    }

                    // A null response is skipped without changing the map.
                    null -> {}
                }
            }

            owner.resourceProvider.savePagePointSize(docKey, resultMap.toJsonPagePositionMap())
            // postValue is used because this coroutine may run off the main thread.
            owner.networkState.postValue(
                NetworkState.success(
                    owner.resourceProvider.getResourceString(R.string.calling_documents_pages_to_provide_signing_experience),
                    "guest_document_download",
                    resultMap
                )
            )
        } catch (e: ZSSDKFailureException) {
            owner.networkState.postValue(NetworkState.error(e, "guest_document_download"))
        } finally {
            NetworkProvider.clearDownloadNetwork()
            // This runs after success and failure alike, leaving the owner flagged for reset with
            // progress at zero.
            owner.pendingReset = true
            owner.progress = 0
        }
    }
}
