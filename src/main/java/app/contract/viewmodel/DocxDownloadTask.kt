/*
 * Downloads a cycle's document as docx through ApprovalViewModel2's downloader and session, naming
 * it from the title and file number. It can also be called as a suspend function of a
 * CoroutineScope, which it ignores.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.contract.R
import kotlinx.coroutines.CoroutineScope

class DocxDownloadTask(
    private val viewModel: ApprovalViewModel2,
    private val url: String,
    private val fileNumber: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // For example, title "Lease" and fileNumber 2 give "Lease " followed by the document_key
        // string formatted with "2".
        val defaultFileName = "${viewModel.title} " +
            AppResources.getFormattedString(R.string.document_key, fileNumber.toString())

        viewModel.fileDownloadManager.startDownload(
            viewModel.iamManager,
            url,
            "docx",
            defaultFileName,
            false
        )
    }
}
