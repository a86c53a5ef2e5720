/*
 * Builds a download URL from the view model's selected format, title and name, then hands it to
 * the view model's download manager as a pdf under the given id.
 */
package app.contract.viewmodel

import app.ui3.UiUtils

class DownloadPdfLambda(
    private val vm: AmendmentListViewModel,
    private val title: String,
    private val name: String,
    private val id: String,
) {
    suspend operator fun invoke() {
        // A null format is passed on as an empty string.
        val url = UiUtils.getDownloadUrl(vm.selectedFormat ?: "", title, name)
        vm.fileDownloadManager.startDownload(
            vm.iamManager,
            url,
            "pdf",
            id,
            true,
        )
    }
}
