/*
 * Builds a download URL from the revision view model's base URL plus the file name, labels it with
 * the selected status and title, and starts a download that is not a preview.
 */
package app.contract.viewmodel

class FileDownloadCoroutine(
    private val viewModel: RevisionViewModel,
    private val fileName: String,
    private val contentType: String,
) {

    suspend fun run() {
        val url = "${viewModel.apiConfiguration.getBaseUrl()}$fileName"
        val displayName = "${viewModel.selectedStatus} ${viewModel.title.value}"
        viewModel.fileDownloadManager.startDownload(
            context = viewModel.iamManager,
            url = url,
            mediaType = contentType,
            displayName = displayName,
            isPreview = false
        )
    }
}
