/*
 * Downloads the letter for the first amendment of the first loaded contract. The amendment type
 * selects the letter endpoint, file extension and display-name resource. Any other type, or a
 * missing amendment, returns without a download. The display name joins the contract name with
 * that resource, formatted with the latest cycle number.
 */
package app.contract.viewmodel

import app.resources.AppResources

internal suspend fun generateAmendmentLetter(viewModel: ContractViewModel2) {
    // get(0) throws on an empty list, and a missing value becomes the text "null" through
    // toString.
    val latestCycleNumber =
        viewModel.contractsLive.value
            ?.get(0)
            ?.amendments
            ?.get(0)
            ?.latestCycleNumber
            .toString()
    val amendment =
        viewModel.contractsLive.value
            ?.get(0)
            ?.amendments
            ?.get(0)
    val amendmentId = amendment?.id
    val actionType = amendment?.type
    // Letter endpoint, file extension and display-name string per amendment type
    val config =
        when (actionType) {
            2 -> Triple("contractamendmentletter", "pdf", 2131951702)
            3 -> Triple("renewalletter", "pdf", R.string.renewal_letter_text_new)
            4 -> Triple("extensionletter", "pdf", R.string.extension_letter_text_new)
            else -> null
        }
    // For example, type 3 gives renewalletter and pdf, while type 1 or a null type stops here.
    if (config == null) {
        return
    }
    val endpoint = config.first
    val extension = config.second
    val displayNameId = config.third
    val downloadUrl = buildDownloadUrl(viewModel.contractId ?: "", endpoint, amendmentId)
    val contractName = "${viewModel.contractName} ${AppResources.getFormattedString(displayNameId, latestCycleNumber)}"
    viewModel.fileDownloadManager.startDownload(viewModel.iamManager, downloadUrl, extension, contractName, true)
}
