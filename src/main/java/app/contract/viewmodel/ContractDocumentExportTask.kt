package app.contract.viewmodel

import app.resources.AppResources
import app.ui3.UiUtils

class ContractDocumentExportTask(
    private val viewModel: ContractViewModel2
) {
    private val iamManager get() = viewModel.iamManager
    private val fileDownloadManager get() = viewModel.fileDownloadManager

    suspend fun export() {
        val url: String = UiUtils.getDownloadUrl(
            viewModel.contractId.orEmpty(),
            "contractdocument"
        )

        val name = viewModel.contractName

        // If the contract list, its amendment or the cycle number is null, the safe-call chain
        // yields null and an empty cycle number is used in the title.
        val cycleNumber =
            viewModel.contractsLive.value
                ?.get(0)
                ?.amendments
                ?.get(0)
                ?.latestCycleNumber
                ?.toString()
                .orEmpty()


        val title = "$name ${AppResources.getFormattedString(R.string.contract_docx_appendix, cycleNumber)}"


        fileDownloadManager.download(
            iamToken = iamManager,
            url = url,
            fileExtension = "docx",
            fileTitle = title,
            isGenerate = true
        )
    }
}
