/*
 * Starts document downloads through the system DownloadManager, but only after checking the URL
 * and whether the same URI is already queued. startDownload shows a toast for an empty or "null"
 * URL and another for a duplicate. Otherwise it collects the session controller's sign-in flow
 * into a DownloadStateCollector, which builds and enqueues the request once a token arrives.
 * isAlreadyDownloading is shared with that collector, which calls it again with the final URL.
 */
package app.download

import app.api.UrlProvider
import app.contract.ui4.showToast
import auth.session2.AuthSessionController
import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import util.StringUtils

class DocumentDownloader(
    val downloadManager: DownloadManager,
    val apiConfiguration: UrlProvider,
    val context: Context
) {

    /**
     * Walks every pending, running or paused download and returns true on the first whose "uri"
     * column equals url exactly. use closes the cursor on every path, including the early return.
     * A missing column or an empty queue gives false.
     */
    fun isAlreadyDownloading(url: String): Boolean {
        val query = DownloadManager.Query().setFilterByStatus(
            DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_PAUSED
        )
        val c: Cursor = downloadManager.query(query)
        c.use {
            if (c.moveToFirst()) {
                val columnIndex: Int = c.getColumnIndex("uri")
                if (columnIndex != -1) {
                    do {
                        val downloadingUri: String? = c.getString(columnIndex)
                        if (url == downloadingUri) {
                            return true
                        }
                    } while (c.moveToNext())
                }
            }
        }
        return false
    }

    suspend fun startDownload(
        authSessionController: AuthSessionController,
        url: String,
        extension: String,
        fileName: String,
        addSignature: Boolean,
    ) {
        // isNullString also rejects the literal text "null", in any case.
        if (url.isEmpty() || StringUtils.isNullString(url)) {
            showToast(context, context.getString(2131952160))
            return
        }
        // This check sees the raw url. When the base URL is added later, only the collector's
        // second check compares the full address.
        if (isAlreadyDownloading(url)) {
            showToast(context, context.getString(2131952156))
        }
        else {
            // collect suspends until the sign-in flow completes, and each emitted state goes to
            // the collector's emit in order.
            authSessionController.getSignInPage().collect(DownloadStateCollector(this,addSignature,url,extension,fileName))
        }
    }

    /**
     * startDownload under the names the detail's document tasks call it by (ContractDocumentExportTask,
     * ShowTerminationDetailLambda): url is a path under the base URL when either flag is set.
     */
    suspend fun download(
        iamToken: AuthSessionController,
        url: String,
        fileExtension: String,
        fileTitle: String,
        isGenerate: Boolean = false,
        openAfterDownload: Boolean = false,
    ) = startDownload(iamToken, url, fileExtension, fileTitle, isGenerate || openAfterDownload)
}
