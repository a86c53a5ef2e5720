package app.approvals.ui

import app.contract.detail.ContractApprovalViewModel
import app.ui3.UiUtils

/**
 * Downloads a document of the approval request as a PDF: [url] is the document's path on the
 * contracts server (the contract's resource URL); without one, the contract's document. [name] is
 * the saved file's name; [type] and [id] name the amendment the document belongs to, which the path
 * already holds. [onStarted] runs once the download is handed to the download manager.
 */
fun downloadContractDocument(
    viewModel: ContractApprovalViewModel,
    type: Int?,
    id: String?,
    name: String?,
    url: String?,
    onStarted: (Boolean) -> Unit
) {
    val path = url?.takeIf { it.isNotEmpty() } ?: UiUtils.getDownloadUrl(viewModel.contractId.orEmpty(), "contractdocument")
    viewModel.downloadFile(path, "pdf", name)
    onStarted(true)
}
