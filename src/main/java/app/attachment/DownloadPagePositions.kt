/*
 * Fetches the page positions for each document of the request, puts them into the caller's
 * positionsMap, saves the map as JSON through settings and posts success with the map on
 * downloadState. The progress of each fetch goes to updateProgress. The finally block marks the
 * run complete and resets progress, whether it succeeded or failed.
 */
package app.attachment

import app.attachment.AttachmentUploadViewModel.Companion.updateProgress
import callbacks.DownloadProgressCallback
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.toJsonPagePositionMap
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class DownloadPagePositions(
    private val documents: ArrayList<DocumentPageModel>,
    private val viewModel: AttachmentUploadViewModel,
    private val positionsMap: HashMap<String, ArrayList<PagePositionModel>>,
    private val requestTag: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val settings = viewModel.settings
        val networkState = viewModel.downloadState
        try {
            val allDoc = documents
            // Each document's request is awaited before the next one is started
            val awaitAll = allDoc.map {
                val docId = it.documentId
                scope.async {
                    viewModel.repository.fetchPagePositions(
                        viewModel.requestId.getOrDefault(""),
                        docId,
                        object : DownloadProgressCallback {
                            override fun downloadProgress(progress: Int, message: String?) {
                                // The total is the number of documents, so with 2 documents each
                                // finished fetch adds 50.
                                viewModel.updateProgress(progress, allDoc.size)
                            }
                        }
                    )
                }.await()
            }
            awaitAll.forEach {
                when (it) {
                    is Success<*> -> {
                        val pair =
                            it.data as Pair<String, ArrayList<PagePositionModel>>
                        // A key that is already present is overwritten.
                        positionsMap[pair.first] = pair.second
                    }

                    is Failure -> {
                        // Throwing here skips the save and the success post. Entries already put
                        // into positionsMap stay there.
                        throw it.e
                    }
                }
            }
            settings.savePagePointSize(
                viewModel.requestId.getOrDefault(""),
                positionsMap.toJsonPagePositionMap()
            )
            networkState.postValue(NetworkState.success(
                settings.getResourceString(R.string.file_downloaded),
                requestTag,
                positionsMap
            ))
        } catch (e: ZSSDKFailureException) {
            // Only a ZSSDKFailureException becomes an error state. Any other exception leaves this
            // method after finally has run.
            networkState.postValue(NetworkState.error(e, requestTag))
        } finally {
            // Runs on both success and failure. isComplete with progress 0 makes updateProgress
            // ignore a late 100 until the next run starts.
            NetworkProvider.clearDownloadNetwork()
            viewModel.apply {
                isComplete = true
                progress = 0
            }
        }
    }
}
