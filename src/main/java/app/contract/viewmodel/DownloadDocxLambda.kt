/*
 * Starts a docx download for a ContractViewModel, named from negotiationId and a title prefix
 * formatted with the label, with no signature added.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.contract.R

suspend fun ContractViewModel.downloadDocx(id: String, label: String) {
    val prefix = AppResources.getFormattedString(R.string.negotiate_document_title_prefix, label)
    fileDownloadManager.startDownload(
        authSessionController = iamManager,
        url = id,
        extension = "docx",
        fileName = "$negotiationId $prefix",
        addSignature = false
    )
}
