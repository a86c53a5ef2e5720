/*
 * Starts a download of url under fileName through RenewalViewModel's downloader, passing an empty
 * type and true where DocxDownloadTask passes "docx" and false.
 */
package app.contract.viewmodel

class FileDownloadTask(
    private val viewModel: RenewalViewModel,
    private val url: String,
    private val fileName: String
) {
    suspend fun run() {
        viewModel.fileDownloadManager.startDownload(viewModel.iamManager, url, "", fileName, true)
    }
}
