/*
 * Starts a docx download of the given file, with an empty display name when contractName is null.
 */
package app.contract.viewmodel

internal suspend fun docxConversion(
    viewModel: ContractViewModel2,
    fileName: String,
) {
    viewModel.fileDownloadManager.startDownload(
        viewModel.iamManager,
        fileName,
        "docx",
        viewModel.contractName ?: "",
        true,
    )
}
