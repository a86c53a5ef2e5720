/*
 * Builds a zip download URL for one amendment agreement from the view model's documentTitle, with
 * an empty string when it is null, and starts the download through fileDownloadManager with a
 * title joining the downloading text, fileTitle and notificationTitle.
 */
package app.contract.viewmodel

import app.resources.AppResources
import app.ui3.UiUtils

class AmendmentZipDownloader(
	private val viewModel: AgreementHistoryViewModel,
	private val amendmentAgreementId: String,
	private val notificationTitle: String,
) {
	suspend fun download() {
		with(viewModel) {
			val amendmentZipUrl = UiUtils.getDownloadUrl(
				documentTitle ?: "", "amendmentagreements", null, null,
				null, null, "zip", amendmentAgreementId
			)
			val title = AppResources.getString(R.string.downloading) + " $fileTitle " +
					notificationTitle
			fileDownloadManager.startDownload(
				iamManager, amendmentZipUrl, "zip", title, true
			)
		}
	}
}
