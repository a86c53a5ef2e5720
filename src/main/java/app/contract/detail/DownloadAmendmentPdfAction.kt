/*
 * Builds a download URL and a file name for the letter of the first amendment of the first
 * approval record, then hands both to the view model's download. An amendment type outside 2 to 4
 * ends the call without downloading.
 */
package app.contract.detail

import app.ui3.UiUtils

class DownloadAmendmentPdfAction(
	private val viewModel: ContractApprovalViewModel,
	private val contractName : String?,
	private val documentName : String?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = invoke()

	suspend operator fun invoke() {

		val records = viewModel.approvalContracts.value

		val amendment = records[0].amendments[0]
		val contractId = amendment.id

		// Amendment types: 2 = amendment, 3 = renewal, 4 = extension
		val apiName = when (amendment.type) {
			2 -> "contractamendmentletter"
			3 -> "renewalletter"
			4 -> "extensionletter"
			else -> return
		}

		val url = UiUtils.getDownloadUrl(
			viewModel.contractId ?: "",
			apiName,
			contractId
		)

		val refTitle = when(amendment.type) {
			2 -> "Amendment"
			3 -> "Renewal"
			4 -> "Extension"
			else -> return
		}

		// With contract name "Lease", type 3 and document name "Main", the name becomes "Lease -
		// Renewal MainLetter".
		val fileName = buildString {
			append(contractName).append(" - ")
			append(refTitle).append(" ")
			append(documentName).append("Letter")
		}

		viewModel.downloadFile(url, "pdf",fileName = fileName)
	}
}
