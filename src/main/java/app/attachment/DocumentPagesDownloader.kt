/*
 * Fetches each document page in turn through the parent view model's repository and collects each
 * document's page positions into a shared map keyed by document ID. Once every result has been
 * checked, the map is saved to settings as JSON and a success state carrying it is posted to the
 * parent's download state. A failed page is posted as an error instead. The finally block resets
 * the parent's completion flag and progress.
 */
package app.attachment

import app.attachment.AttachmentUploadViewModel.Companion.updateProgress
import com.zoho.sign.sdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import callbacks.DownloadProgressCallback
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.toJsonPagePositionMap
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal class DocumentPagesDownloader(
    private val documentPages: ArrayList<DocumentPageModel>,
    private val parentController: AttachmentUploadViewModel,
    private val resultMap: HashMap<String, ArrayList<PagePositionModel>>,
    private val requestId: String
) {

    suspend fun download(scope: CoroutineScope) {
        val settings = parentController.settings
        val networkState = parentController.downloadState

        try {
            // Each page is awaited before the next one is started.
            val results = documentPages.map { page ->
                scope.async {
                    parentController.repository.downloadSignedDocument(
                        parentController.requestId.getOrDefault(""),
                        parentController.organizationId.getOrDefault(""),
                        page.documentId,
                        object : DownloadProgressCallback {
                            override fun downloadProgress(len: Int, boundary: String?) {
                                parentController.updateProgress(len, documentPages.size)
                            }
                        })
                }.await()
            }

            results.forEach {
                when (it) {
                    is Success<*> -> {
                        // Unchecked cast: a success is expected to carry a document ID paired with
                        // its page positions. A later result with the same ID overwrites the
                        // earlier entry.
                        val result = it.data as Pair<String, ArrayList<PagePositionModel>>
                        resultMap[result.first] = result.second
                    }
                    is Failure -> {
                        // Results are checked in order, so the first failure ends the loop.
                        // Entries already added stay in the map but are neither saved nor posted.
                        throw it.e
                    }
                }
            }

            settings.savePagePointSize(
                parentController.requestId.getOrDefault(""),
                resultMap.toJsonPagePositionMap()
            )
            // Posts the constructor's requestId, while the calls and the settings key use the
            // parent's requestId.
            networkState.postValue(NetworkState.success(settings.getResourceString(R.string.agreement_download_success), requestId, resultMap))
        } catch (th: ZSSDKFailureException) {
            networkState.postValue(NetworkState.error(th, requestId))
        } finally {
            // Runs on success, error and cancellation alike, so the parent always ends marked
            // complete with progress at zero.
            NetworkProvider.clearDownloadNetwork()
            parentController.isComplete = true
            parentController.progress = 0
        }
    }
}
