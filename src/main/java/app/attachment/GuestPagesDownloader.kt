/*
 * Follows the same flow for guest attachments. Each page's PDF is fetched through a guest API
 * service built with a byte-progress listener, and the returned body is handed to the repository's
 * resources to store. Those resources return the page positions and a status text. Results are
 * checked in order and the first failure is rethrown as an error state. On full success the
 * page-position map is saved to settings and posted, and the finally block always resets the
 * parent's state.
 */
package app.attachment

import app.signing2.SignRepository
import app.attachment.AttachmentUploadViewModel.Companion.updateProgress
import com.zoho.sign.sdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import listener.ApiDownloadProgressListener
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.toJsonPagePositionMap
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal class GuestPagesDownloader(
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
                    // Missing IDs fall back to an empty string instead of stopping before the
                    // request.
                    val id = parentController.requestId.getOrDefault("")
                    val orgId = parentController.organizationId.getOrDefault("")
                    // Turns bytes into a percentage, so 512 of 2048 bytes gives 25. The
                    // positive-length check skips zero or unknown lengths, which would otherwise
                    // divide by zero.
                    val callback = ApiDownloadProgressListener { _, bytesRead, contentLength ->
                        if (contentLength > 0) parentController.updateProgress((bytesRead * 100 / contentLength).toInt(), documentPages.size)
                    }

                    // The service is requested once per page, each time with this page's own
                    // listener.
                    val apiService = NetworkProvider.getGuestDownloadApiService(callback)
                    val response = apiService.getGuestAttachmentPdf(id, orgId, page.documentId)

                    if (response.isSuccessful) {
                        val file = response.body()

                        if (file != null) {
                            val result = parentController.repository.resources.downloadDocument(id, page.documentId, "", file)
                            // The pair holds the page positions first and a status text second.
                            // Only the exact text "success" counts as a stored page. Any other
                            // text becomes the failure message under a fixed error code.
                            if (result.second == "success")
                                Success(Pair(page.documentId, result.first))
                            else
                                Failure(
                                    ZSSDKFailureException(
                                        21,
                                        result.second
                                    )
                                )
                        } else {
                            // A successful response without a body goes through the same failure
                            // builder as an HTTP error. It uses the response's error body, message
                            // and status code.
                            Failure(
                                SignRepository.buildFailure(
                                    response.errorBody(),
                                    response.message(),
                                    response.code(),
                                    false
                                )
                            )
                        }
                    } else {
                        Failure(
                            SignRepository.buildFailure(
                                response.errorBody(),
                                response.message(),
                                response.code(),
                                false
                            )
                        )
                    }
                }.await()
            }

            results.forEach {
                when (it) {
                    is Success<*> -> {
                        // Unchecked cast of the document ID and page-position list built above. A
                        // repeated document ID replaces its earlier entry.
                        val result = it.data as Pair<String, ArrayList<PagePositionModel>>
                        resultMap[result.first] = result.second
                    }
                    is Failure -> {
                        // The first failing page aborts the checks. Entries added before it stay
                        // in the map but are not saved.
                        throw it.e
                    }
                }
            }

            settings.savePagePointSize(
                parentController.requestId.getOrDefault(""),
                resultMap.toJsonPagePositionMap()
            )
            networkState.postValue(NetworkState.success(settings.getResourceString(R.string.agreement_download_success), requestId, resultMap))
        } catch (th: ZSSDKFailureException) {
            // Only this exception type is posted as an error. Any other throwable propagates after
            // the finally block.
            networkState.postValue(NetworkState.error(th, requestId))
        } finally {
            // Runs on every exit path, so the parent is marked complete and its progress reset
            // even after an error.
            NetworkProvider.clearDownloadNetwork()
            parentController.isComplete = true
            parentController.progress = 0
        }
    }
}
