/*
 * Downloads page positions for each page of an owner document, one page after another, and gathers
 * them into a position map shared with the caller. The map is then saved as JSON, and a success or
 * error state is posted to the view model's networkState. Starting the object runs download, which
 * runs a DocumentDownloadJob for each page. Each job calls the service with a
 * DownloadProgressListener that reports progress back to the view model. After every outcome, the
 * download network is cleared and the view model's progress fields are reset.
 */
package app.signing

import callbacks.DownloadProgressCallback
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
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

    /**
     * The positions map comes from the caller and is written in place; that same map is posted
     * with the success state.
     */
    internal class OwnerPageDownloader(
    private val pages: ArrayList<DocumentPageModel>,
    private val viewModel: DocumentDownloadViewModel,
    private val ownerDocumentId: String,
    private val positions: HashMap<String, ArrayList<PagePositionModel>>
    ) : suspend (CoroutineScope) -> Unit {
    /** The launch's call form: the trailing argument is the completion a coroutine block is built with; the launch supplies its own. */
    constructor(pages: ArrayList<DocumentPageModel>, viewModel: DocumentDownloadViewModel, ownerDocumentId: String,
                positions: HashMap<String, ArrayList<PagePositionModel>>, completion: Continuation<*>?) : this(pages, viewModel, ownerDocumentId, positions)

    /** Runs as the block of the launch that starts it. */
    override suspend fun invoke(scope: CoroutineScope) = download(scope)

        suspend fun download(scope: CoroutineScope) {
        val context = viewModel.resourceProvider
        val strategy = viewModel.networkState
        try {
            // Sized to pages.size, since exactly one response is added per page.
            val responses = ArrayList<ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>>>(pages.size)
            // Each page is awaited before the next one is started.
            pages.forEach { page ->
                val deferred = scope.async {
                    DocumentDownloadJob(viewModel, ownerDocumentId, page.documentId, pages).run()
                }
                responses.add(deferred.await())
            }
            // Responses are applied in page order, so entries from successes that come before the
            // first Failure are already in positions when that Failure throws.
            responses.forEach { result ->
                when (result) {
                    is Success -> {
                        // Keyed by the pair's first value, so a repeated key replaces the list
                        // stored by an earlier page.
                        positions[result.data.first] = result.data.second
                    }

                    is Failure -> {
                        // The thrown exception is caught below only when it is a
                        // ZSSDKFailureException; any other type propagates once finally has run.
                        throw result.e
                    }
                }
            }
            val successMessage = context.getResourceString(R.string.zsdk_document_downloaded_successfully)
            val json = positions.toJsonPagePositionMap()
            // The saved JSON covers the whole map, including any entries it held before this run,
            // under the owner document's id.
            context.savePagePointSize(ownerDocumentId, json)
            strategy.postValue(
                NetworkState.success(
                    successMessage,
                    "owner_document_download",
                    positions
                )
            )
        } catch (e: ZSSDKFailureException) {
            strategy.postValue(NetworkState.error(e, "owner_document_download"))
        } finally {
            // The finally block runs on success, on a handled error and on any other exception, so
            // the reset happens in each case.
            NetworkProvider.clearDownloadNetwork()
            viewModel.pendingReset = true
            viewModel.progress = 0
        }
    }

        internal class DocumentDownloadJob(
        private val viewModel: DocumentDownloadViewModel,
        private val ownerDocumentId: String,
        private val documentId: String,
        private val pages: ArrayList<DocumentPageModel>
        ) {
            suspend fun run(): ZSSDKNetworkResponse<Pair<String, java.util.ArrayList<PagePositionModel>>> {
            return viewModel.service.downloadPagePositions(
                ownerDocumentId,
                documentId,
                DownloadProgressListener(pages, viewModel)
            )
        }

            internal class DownloadProgressListener(
            private val pages: ArrayList<DocumentPageModel>,
            private val viewModel: DocumentDownloadViewModel
            ) : DownloadProgressCallback {
            override fun downloadProgress(progress: Int, documentId: String?) {
                val modelsForProgress =
                    pages.filter { it.documentId == documentId }
                // Turns the callback's document id into a page index by taking the first matching
                // page. For pages [A, B, C], progress for B reports position 1 with a total of 3.
                val position = pages.indexOf(modelsForProgress[0])
                viewModel.reportProgress(progress, pages.size, position)
            }
        }
        }
    }
