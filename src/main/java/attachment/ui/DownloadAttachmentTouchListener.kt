/*
 * Reacts to a finger touching an attachment card. A RETRY item is handed to the activity for
 * retry. An UPLOADED item becomes the single entry of the activity's documentPages list, and its
 * id, name and page count are copied onto the view model. One of three downloaders is then
 * launched on the IO dispatcher. Every path checks connectivity first and publishes NO_INTERNET or
 * a loading state, tagged guest, host or owner, to viewModel.downloadState. The listener always
 * returns false, so the touch is never consumed.
 */
package attachment.ui

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.attachment.DocumentPagesDownloader
import app.attachment.DownloadPagePositions
import app.attachment.GuestPagesDownloader
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadAttachmentTouchListener(val host:AttachmentViewHolder,val attachmentModel: DomainAttachmentModel):View.OnTouchListener{
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val attachmentActivity = host.activity
        val item = attachmentModel

        // Only ACTION_DOWN is acted on. Move, up and cancel events fall straight through to the
        // return.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                if(item.status == DocumentUploadStatus.RETRY.status) {
                    attachmentActivity?.handleAttachmentRetry(item)
                }

                // Only UPLOADED starts a download; NEWLY_UPLOADED and other statuses do nothing on
                // touch.
                if (item.status == DocumentUploadStatus.UPLOADED.status) {

                        attachmentActivity?.let {
                            val viewModel = it.viewModel
                            val documentPages = it.documentPages
                            val loadingMessage = it.getString(com.zoho.sign.sdk.R.string.zssdk_downloading_attachment)
                            // The selected attachment's id, name and page count are stored on the
                            // view model before any download is launched; it is the one document
                            // whose pages are downloaded.
                            viewModel.documentName = item.attachmentId
                            viewModel.statusMessage = item.attachmentName
                            viewModel.pageIndex = item.totalPages
                            // The shared list is cleared before the single entry is added, so the
                            // downloader sees only the tapped attachment and never one from an
                            // earlier tap.
                            documentPages.clear()
                            documentPages.add(DocumentPageModel(item.attachmentId, item.attachmentName, item.totalPages))
                            val isFetching = viewModel.isFetching
                            val util = viewModel.settings
                            val downloadState = viewModel.downloadState
                            // Guest, host or owner download, chosen by the view model's flags
                            if (!isFetching && !viewModel.hasPendingPages) {
                                if (!hasWifiOrMobileConnection()) {
                                    // With no Wi-Fi or mobile connection, only NO_INTERNET is
                                    // published and no download coroutine starts.
                                    downloadState.value = NetworkState.NO_INTERNET
                                } else {
                                    if (documentPages.isEmpty()) {
                                        downloadState.value = NetworkState.error(
                                            ZSSDKFailureException(17, util.getResourceString(2131953804)),
                                            "download_guest_attachment")
                                    }
                                    downloadState.value = NetworkState.loading(loadingMessage, "download_guest_attachment")
                                    // The guest and owner paths reset the download network through
                                    // NetworkProvider before launching; the host path does not.
                                    NetworkProvider.clearDownloadNetwork()
                                    // Each tap creates a new, empty position map and passes it to
                                    // the downloader.
                                    val pagePositions = HashMap<String, ArrayList<PagePositionModel>>()
                                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                                        // The coroutine's own scope is passed to the downloader.
                                        GuestPagesDownloader(documentPages, viewModel, pagePositions, "download_guest_attachment").download(this)
                                        }
                                }
                            } else if (isFetching && !viewModel.hasPendingPages) {
                                if (!hasWifiOrMobileConnection()) {
                                    downloadState.value = NetworkState.NO_INTERNET
                                } else {
                                    if (documentPages.isEmpty()) {
                                        downloadState.value = NetworkState.error(
                                            ZSSDKFailureException(17, util.getResourceString(2131953804)),
                                            "download_host_attachment")
                                    }
                                    downloadState.value = NetworkState.loading(loadingMessage, "download_host_attachment")
                                    val pagePositions = HashMap<String, ArrayList<PagePositionModel>>()
                                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                                        DocumentPagesDownloader(documentPages, viewModel, pagePositions, "download_host_attachment").download(this)
                                        }
                                }
                            } else if (!hasWifiOrMobileConnection()) {
                                downloadState.value = NetworkState.NO_INTERNET
                            } else {
                                if (documentPages.isEmpty()) {
                                    downloadState.value = NetworkState.error(
                                        ZSSDKFailureException(17, util.getResourceString(2131953804)),
                                        "download_owner_attachment")
                                }
                                downloadState.value = NetworkState.loading(loadingMessage, "download_owner_attachment")
                                NetworkProvider.clearDownloadNetwork()
                                val pagePositions = HashMap<String, ArrayList<PagePositionModel>>()
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    // DownloadPagePositions is invoked directly as a function with
                                    // the coroutine scope, rather than through a download method.
                                    DownloadPagePositions(documentPages, viewModel, pagePositions, "download_owner_attachment")(this)
                                    }
                            }
                        }

                }

            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false
    }
}
