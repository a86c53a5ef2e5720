/*
 * Starts a download of the named resource into the docx storage folder without opening it. The
 * download name joins the current user id and a formatted message that contains count.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.contract.R
import com.zoho.contract.viewmodel.SignatureViewmodel

class DocxUploadAction(
    private val viewModel: SignatureViewmodel,
    private val fileName: String,
    private val count: Int
) {
    suspend operator fun invoke() {
        val message = viewModel.currentUserId + " " + AppResources.getFormattedString(R.string.signature_uploaded, "$count")
        viewModel.fileDownloadManager.startDownload(
            iamManager = viewModel.iamManager,
            resourceId = fileName,
            storageFolder = "docx",
            downloadName = message,
            shouldOpen = false
        )
    }
}
