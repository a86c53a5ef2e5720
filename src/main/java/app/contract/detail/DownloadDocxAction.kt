/*
 * Downloads the contract document in DOCX form and names the file from a formatted string resource
 * built from the document name and an optional number.
 */
package app.contract.detail

import app.resources.AppResources
import app.ui3.UiUtils

class DownloadDocxAction(private val number : Int?,
	private val viewModel: ContractApprovalViewModel,
	private val documentName : String?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = invoke()

	suspend operator fun invoke() {

		// A null or zero number adds nothing, while 3 becomes "#3 " in the formatted name.
		val amendment = if (number == null || number == 0) {
			""
		} else {
			"#$number "
		}

		val url = UiUtils.getDownloadUrl(
			viewModel.contractId ?: "", "contractdocument"
		) + "?format=docx"

		viewModel.downloadFile(
			url, "docx",
			fileName = AppResources.getFormattedString(
				R.string.s_original_docx,
				documentName ?: "", amendment
			)
		)

	}
}
