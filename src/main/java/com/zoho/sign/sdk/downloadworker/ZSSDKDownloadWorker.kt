/*
 * Downloads a signing request's file through the system DownloadManager, run as a WorkManager job.
 * RequestFactory and the companion's createRequest pack ids and flags into the worker's input Data
 * under string keys. doWork reads them back, registers a completion receiver, builds the URL with
 * buildDownloadUrl, adds auth headers and enqueues the download, storing its id in the SDK
 * repository's preferences. DownloadCompleteReceiver matches completion broadcasts against that
 * stored id, checks the status with a query, shows a toast and unregisters itself. The worker
 * reports success once the download is queued, not when it finishes.
 */
package com.zoho.sign.sdk.downloadworker

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment

import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.util.SignUtils2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each run gets its own worker instance, so each run has its own receiver and DownloadManager
 * reference.
 */
internal class ZSSDKDownloadWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    internal val preferences: SignUtils2 = SignUtils2.getInstance()
    /**
     * The same instance is registered in doWork and unregistered either by itself on a final
     * status or by the catch block.
     */
    private val downloadReceiver = DownloadCompleteReceiver()
    /**
     * Set inside doWork before the enqueue; the receiver's status query reads it.
     */
    private lateinit var downloadManager: DownloadManager

    override fun doWork(): Result {

        // Registered before the enqueue so it is listening when this download's completion
        // broadcast arrives; not exported, so only the system and this app can reach it.
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        ContextCompat.registerReceiver(
            applicationContext,
            downloadReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        val data = inputData
        // Missing strings become empty, which buildDownloadUrl treats as "not given"; keys must
        // match those written in RequestFactory.createRequest exactly, including the capitalised
        // "Guest".
        val documentName = data.getString("document_name").getOrDefault("")
        val requestID = data.getString("request_id").getOrDefault("")
        val actionID = data.getString("action_id").getOrDefault("")
        val versionID = data.getString("version_id").getOrDefault("")
        val documentID = data.getString("document_id").getOrDefault("")
        val attachmentID = data.getString("attachment_id").getOrDefault("")
        val downloadZip = data.getBoolean("is_zip_file", false)
        val downloadCertificate = data.getBoolean("download_certificate", false)
        val isGuestUser = data.getBoolean("Guest", false)
        val isHostUser = data.getBoolean("is_host", false)
        val downloadMergedDocument = data.getBoolean("download_merged_file", false)

        try {
            // Gives values like "en-US" for the Accept-Language header; with an empty country the
            // value is "en-".
            val language = java.util.Locale.getDefault().language
            val country = java.util.Locale.getDefault().country

            // The extension sets both the MIME type and the saved name: a zip download of
            // "Contract" becomes application/zip saved as Contract.zip in public Downloads.
            val fileExtension = if (downloadZip) { "zip" } else { "pdf" }

            downloadManager =
                ContextCompat.getSystemService(applicationContext, DownloadManager::class.java) as DownloadManager
            val request = DownloadManager.Request(
                Uri.parse(
                    buildDownloadUrl(
                        requestID,
                        actionID,
                        downloadCertificate,
                        isGuestUser,
                        isHostUser,
                        versionID,
                        documentID,
                        attachmentID,
                        downloadMergedDocument
                    )
                )
            )
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setTitle(documentName)
                .setDescription(applicationContext.getString(R.string.downloading))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setMimeType("application/$fileExtension")
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "$documentName.$fileExtension"
                )
                .addRequestHeader("buildNumber", preferences.getAppVersionCode().toString())
                .addRequestHeader("requestFrom", preferences.getAppScopeName())
                .addRequestHeader("User-Agent", preferences.getUserAgent())
                .addRequestHeader("Accept-Language", "$language-$country")

            // Only a certificate download by a signed-in user goes with the OAuth token alone
            if (!downloadCertificate || isGuestUser || isHostUser) {
                // This value goes out as the stateless_auth header for hosts and guests.
                val stateless = preferences.placeholder
                // Host sends both the token and stateless_auth, guest only stateless_auth, and a
                // signed-in user only the token.
                if (isHostUser) {
                    request.addRequestHeader(
                        "Authorization",
                        "Zoho-oauthtoken ${preferences.getUserZuid()}"
                    ).addRequestHeader("stateless_auth", stateless)
                } else if (isGuestUser) {
                    request.addRequestHeader("stateless_auth", stateless)
                } else {
                    request.addRequestHeader(
                        "Authorization",
                        "Zoho-oauthtoken ${preferences.getUserZuid()}"
                    )
                }
            } else {
                // Same header as the signed-in branch above.
                request.addRequestHeader("Authorization", "Zoho-oauthtoken ${preferences.getUserZuid()}")
            }

            // The id lives in shared repository preferences, so a later enqueue overwrites it and
            // the receiver then reacts only to the newest download.
            val sdkDownloadId = ZSSDK.getInstance().getZSSDKRepository()
            sdkDownloadId.preferences.downloadId = (ContextCompat.getSystemService(applicationContext, DownloadManager::class.java) as DownloadManager)
                .enqueue(request)

        } catch (ex: Exception) {
            // No broadcast is expected after a failed setup, so the receiver is removed here.
            ex.printStackTrace()
            applicationContext.unregisterReceiver(downloadReceiver)
        }

        // Success is returned whether or not the enqueue worked; the outcome reaches the user only
        // through the receiver's toast.
        return Result.success()
    }

    /**
     * Fire-and-forget on the Default dispatcher: the caller builds and returns the URL without
     * waiting for the launched job.
     */
    private fun awaitCallbackResultInBackground() {
        CoroutineScope(Dispatchers.Default).launch {
            preferences.awaitCallbackResult()
        }
    }

    /**
     * Chooses the URL by priority: attachment id, then version id, then the merged flag, then
     * certificate, host, signed-in or guest document. With attachmentID "a1" and versionID "v1",
     * the attachment URL wins and the version is ignored. Guest URLs use resolveGuestServiceUrl
     * and start no background wait; all others use preferences.serviceUrl.
     */
    private fun buildDownloadUrl(
        requestID: String,
        actionID: String,
        downloadCertificate: Boolean,
        isGuestUser: Boolean,
        isHostUser: Boolean,
        versionID: String,
        documentID: String,
        attachmentID: String,
        downloadMergedDocument: Boolean
    ): String {
        return if (attachmentID.isNotEmpty()) {
            if (isGuestUser) {
                String.format(
                    applicationContext.getString(R.string.zssdk_guest_attachments_url),
                    ZSSDK.getInstance().getZSSDKRepository().resolveGuestServiceUrl(),
                    requestID,
                    actionID,
                    attachmentID
                )
            } else {
                if (isHostUser){
                    awaitCallbackResultInBackground()
                    // The host attachment URL carries actionID; the signed-in one below does not.
                    String.format(
                        applicationContext.getString(R.string.host_attachment_download_url),
                        ZSSDK.getInstance().getZSSDKRepository().preferences.serviceUrl,
                        requestID,
                        actionID,
                        attachmentID
                    )
                }else {
                    awaitCallbackResultInBackground()
                    String.format(
                        applicationContext.getString(R.string.zssdk_attachments_download_url),
                        ZSSDK.getInstance().getZSSDKRepository().preferences.serviceUrl,
                        requestID,
                        attachmentID
                    )
                }
            }
        } else if (versionID.isNotEmpty()) {
            // An empty document id selects the original-document URL; RequestFactory always writes
            // "" for document_id, so its version requests land here.
            if (documentID.isEmpty()) {
                awaitCallbackResultInBackground()
                String.format(
                    applicationContext.getString(R.string.zssdk_original_document_download_url),
                    ZSSDK.getInstance().getZSSDKRepository().preferences.serviceUrl,
                    requestID,
                    versionID
                )
            } else {
                awaitCallbackResultInBackground()
                String.format(
                    applicationContext.getString(R.string.zssdk_version_document_download_url),
                    ZSSDK.getInstance().getZSSDKRepository().preferences.serviceUrl,
                    requestID,
                    versionID,
                    documentID
                )
            }

        } else if (downloadMergedDocument) {
            awaitCallbackResultInBackground()
            String.format(
                applicationContext.getString(R.string.zssdk_download_mergekd_document),
                ZSSDK.getInstance().getZSSDKRepository().preferences.serviceUrl,
                requestID
            )
        } else {
            // A guest or host with downloadCertificate set falls through to their ordinary
            // document URL instead.
            if (downloadCertificate && !isGuestUser && !isHostUser) {
                awaitCallbackResultInBackground()
                String.format(
                    applicationContext.getString(R.string.zssdk_download_certificate),
                    ZSSDK.getInstance().getZSSDKRepository().preferences.serviceUrl,
                    requestID
                )
            } else {
                if (isHostUser) {
                    awaitCallbackResultInBackground()
                    String.format(
                        applicationContext.getString(R.string.host_document_download_url),
                        ZSSDK.getInstance().getZSSDKRepository().preferences.serviceUrl,
                        requestID,
                        actionID
                    )
                } else {
                    if (!isGuestUser) {
                        awaitCallbackResultInBackground()
                        String.format(
                            applicationContext.getString(R.string.zssdk_document_download_url),
                            ZSSDK.getInstance().getZSSDKRepository().preferences.serviceUrl,
                            requestID
                        )
                    } else {
                        // Only guest URLs take the action id alongside the request id here,
                        // besides the host document URL.
                        String.format(
                            applicationContext.getString(R.string.zssdk_guest_document_download_url),
                            ZSSDK.getInstance().getZSSDKRepository().resolveGuestServiceUrl(),
                            requestID,
                            actionID
                        )
                    }
                }
            }
        }
    }

    /**
     * Always writes an empty document_id and false for the certificate and merged flags. Requests
     * built here therefore never reach the certificate, merged or version-document URLs.
     */
    object RequestFactory {
        fun createRequest(
            documentName: String,
            requestId: String,
            actionId: String,
            downloadZip: Boolean = false,
            isGuestUser: Boolean = false,
            isHostUser: Boolean = false,
            versionId: String = "",
            attachmentId: String = ""
        ): OneTimeWorkRequest {
            val data = Data.Builder()
                .putString("document_name", documentName)
                .putString("request_id", requestId)
                .putString("action_id", actionId)
                .putString("version_id", versionId)
                .putString("document_id", "")
                .putString("attachment_id", attachmentId)
                .putBoolean("is_zip_file", downloadZip)
                .putBoolean("Guest", isGuestUser)
                .putBoolean("is_host", isHostUser)
                .putBoolean("download_certificate", false)
                .putBoolean("download_merged_file", false)
                .build()

            // A single run with no constraints set here.
            return OneTimeWorkRequest.Builder(ZSSDKDownloadWorker::class.java).setInputData(data).build()
        }
    }

    /**
     * Inner so it can use the worker's applicationContext and downloadManager.
     */
    inner class DownloadCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent yields null, which never equals the stored Long; a missing extra
            // yields -1.
            val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (downloadId == ZSSDK.getInstance().getZSSDKRepository().preferences.downloadId) {
                val query = DownloadManager.Query().setFilterById(ZSSDK.getInstance().getZSSDKRepository().preferences.downloadId)
                val cursor = downloadManager.query(query)
                if (cursor != null && cursor.moveToNext()) {
                    // Only the first row is read, since the query filters on one id.
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    cursor.close()
                    // Pending, running or paused statuses leave the receiver registered for a
                    // later broadcast. Success clears the stored id to 0, while failure leaves it
                    // in place.
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            ZSSDK.getInstance().getZSSDKRepository().preferences.downloadId = 0
                            applicationContext.unregisterReceiver(this)
                            val message = applicationContext.getString(R.string.download_completed)
                            showCustomToast(applicationContext, message)
                        }

                        DownloadManager.STATUS_FAILED -> {
                            applicationContext.unregisterReceiver(this)
                            val message = applicationContext.getString(R.string.download_failed)
                            showCustomToast(applicationContext, message)
                        }
                    }
                } else {
                    // Closes the cursor when no row matched.
                    cursor?.close()
                }
            }
        }
    }


    /**
     * Uses every RequestFactory default: a PDF for a signed-in user with no version or attachment,
     * so buildDownloadUrl picks the signed-in document URL.
     */
    companion object {
        /** A download saved under [downloadFileName], or under the document's name when it is empty. */
        fun createRequest(documentName: String, requestId: String, actionId: String, downloadFileName: String): OneTimeWorkRequest =
            RequestFactory.createRequest(downloadFileName.ifEmpty { documentName }, requestId, actionId)
    }
}
