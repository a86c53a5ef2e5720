/*
 * Reacts to network state updates for attachment download and delete calls, picking the action by
 * status and then by API name. Loading shows a progress dialog for those calls, and success or
 * failure dismisses it. A successful download also opens the PDF viewer on the cached files, and a
 * failed download shows the exception's error message. A no-internet state shows a toast for any
 * API name, and all other statuses and names are ignored.
 */
package app.di

import android.content.Intent
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.extension.getActivityCachePath
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showCustomToastFromResource
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.pdfviewer.activity.ZSSDKPdfViewerActivity

internal class NetworkStateHandler(
    private val activity: ZSSDKAttachmentActivity
) : (NetworkState) -> Unit {
    override fun invoke(networkState: NetworkState) {
        when (networkState.status) {
            NetworkStatus.LOADING -> {
                // Only the three download names and the two delete names show the dialog; other
                // calls load without it.
                when (networkState.apiName) {
                    "download_host_attachment", "download_owner_attachment", "download_guest_attachment",
                    "delete_host_attachment", "delete_guest_attachment" -> {
                        activity.helper.showProgressDialog(
                            activity.supportFragmentManager,
                            networkState.message.getOrDefault("")
                        )
                    }

                    else -> {}
                }
            }

            NetworkStatus.SUCCESS -> {
                when (networkState.apiName) {
                    "download_host_attachment", "download_owner_attachment", "download_guest_attachment" -> {
                        activity.helper.dismissProgressDialog(activity.supportFragmentManager)
                        // The viewer path is the activity cache path for the request id (empty if
                        // null), then the document name, then a trailing slash.
                        val v = Intent(activity, ZSSDKPdfViewerActivity::class.java)
                        v.putExtra(
                            "document_name",
                            activity.viewModel.statusMessage
                        )
                        v.putExtra(
                            "path",
                            "${activity.getActivityCachePath(activity.viewModel.requestId.getOrDefault(""))}/${activity.viewModel.documentName}/"
                        )
                        v.putExtra(
                            "totalPages",
                            activity.viewModel.pageIndex
                        )
                        activity.startActivity(v)
                    }

                    "delete_host_attachment", "delete_guest_attachment" -> {
                        activity.helper.dismissProgressDialog(activity.supportFragmentManager)
                    }

                    else -> {}
                }
            }

            NetworkStatus.FAILED -> {
                when (networkState.apiName) {
                    "download_host_attachment", "download_owner_attachment", "download_guest_attachment" -> {
                        activity.helper.dismissProgressDialog(activity.supportFragmentManager)
                        showCustomToast(
                            activity,
                            networkState.signSDKException.getErrorMessage()
                        )
                    }

                    "delete_host_attachment", "delete_guest_attachment" -> {
                        activity.helper.dismissProgressDialog(activity.supportFragmentManager)
                    }

                    else -> {}
                }
            }

            // This branch does not check the API name and does not dismiss a progress dialog
            // opened while loading.
            NetworkStatus.NO_INTERNET -> {
                activity.showCustomToastFromResource()
            }

            else -> {}
        }
    }
}
