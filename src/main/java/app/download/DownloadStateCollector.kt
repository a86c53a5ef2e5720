/*
 * Turns each state from a sign-in flow into user feedback or a download request. An error shows a
 * long toast and loading is ignored. Success takes the token, builds the final URL, repeats the
 * duplicate check through DocumentDownloader, then enqueues a DownloadManager request carrying the
 * token in an Authorization header. The context, download manager and base URL all come from the
 * helper.
 */
package app.download

import kotlinx.coroutines.flow.FlowCollector
import app.contract.ui4.showToast
import app.resources.AppResources
import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.screen.spec.Resource
import app.screen.spec.IamToken
import java.net.URLEncoder

/**
 * The cast in emit checks only that a value is a Resource, so any other emitted type throws
 * ClassCastException. The IamToken type argument is not checked at runtime.
 */
class DownloadStateCollector<T>(
    val helper: DocumentDownloader,
    val addSignature: Boolean,
    val url: String,
    val extension: String,
    val fileName: String?
): FlowCollector<T>{
    override suspend fun emit(value: T) {
        when(val signInPage = value as Resource<IamToken>){
            is Resource.Error -> {
                val message = AppResources.getString(2131953299)
                Toast.makeText(helper.context.applicationContext, message, Toast.LENGTH_LONG).show()
                Unit
            }
            Resource.Loading -> Unit
            is Resource.Success -> {
                val baseUrl = helper.apiConfiguration.baseUrl
                val signToken = signInPage.data.token
                // Plain concatenation with no separator, so base "B/" and path "doc/1" give
                // "B/doc/1"; the slash must already be in one of the two.
                val u = if(addSignature)baseUrl + url else url
                if (helper.isAlreadyDownloading(u)) {
                    showToast(helper.context, helper.context.getString(2131952156))
                }
                else {
                    // Without an explicit extension, derive it from the file name
                    val exten = if(extension == "") fileName?.let { it.substringAfterLast('.') } else extension
                    Toast.makeText(helper.context.applicationContext, AppResources.getString(2131952162), Toast.LENGTH_LONG).show()
                    // The match is exact and lower-case: "PDF", "jpg", or a null extension from a
                    // null fileName all fall to application/octet-stream. A fileName without a dot
                    // yields the whole name as the extension, which also lands in else.
                    val mimeType = when (exten) {
                        "pdf" -> "application/pdf"
                        "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                        "doc" -> "application/msword"
                        "jpeg" -> "image/jpeg"
                        "png" -> "image/png"
                        else -> "application/octet-stream"
                    }
                    // Every character except ASCII letters, digits, '-', '#' and '.' becomes a
                    // space, so "Q1 report (final).pdf" becomes "Q1 report  final .pdf".
                    val fName = fileName?.replace("[^a-zA-Z0-9\\-#.]".toRegex(), " ")
                    // Form encoding turns each space into '+' and '#' into "%23", so the saved
                    // name "Q1+report++final+.pdf" differs from the title, which keeps fName
                    // unencoded.
                    val encodedfName = fName?.let { URLEncoder.encode(it,"UTF-8") }
                    // The title and the destination both add "." plus the extension only when
                    // extension is non-empty. An extension derived from fileName is therefore used
                    // for the MIME type but never appended.
                    val request = DownloadManager.Request(Uri.parse(u))
                        .addRequestHeader("Authorization", "Zoho-oauthtoken $signToken")
                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                        .setTitle("${fName ?: AppResources.getString(2131953524)}" + if(extension != "") ".$extension" else "")
                        .setDescription(AppResources.getString(2131952163))
                        .setMimeType(mimeType)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setAllowedOverMetered(true)
                        .setAllowedOverRoaming(true)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                            (encodedfName ?: "Contract Document") + if(extension != "") ".$exten" else "")

                    // The status is read once, right after enqueue; nothing waits for the download
                    // to finish. Only a failed status at that moment shows a toast.
                    val downloadID = helper.downloadManager.enqueue(request)
                    val query = DownloadManager.Query()
                    query.setFilterById(downloadID)
                    helper.downloadManager.query(query).use { cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                        val status = cursor.getInt(columnIndex)
                        if (status == DownloadManager.STATUS_FAILED) {
                            Toast.makeText(helper.context.applicationContext, AppResources.getString(2131952160), Toast.LENGTH_LONG).show()
                        }
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                        }
                    }
                    }
                }
            }
        }
    }
}
