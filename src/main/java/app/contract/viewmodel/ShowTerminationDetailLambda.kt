package app.contract.viewmodel

import app.resources.AppResources
import app.ui3.UiUtils

class ShowTerminationDetailLambda(private val viewModel: ContractViewModel2) {
    suspend fun invoke() {
        // A null contractId becomes an empty id segment in the download URL.
        val downloadUrl = UiUtils.getDownloadUrl(
            viewModel.contractId ?: "", "terminationdetail"
        )
        val ticket = viewModel.downloadTicket.value!!
        // The file name is the contract name, a space, then the localized termination-details
        // label.
        val fileName = viewModel.contractName +
            " " +
            AppResources.getString(com.zoho.contract.R.string.zc_termination_details)
        viewModel.fileDownloadManager.download(
            viewModel.iamManager,
            downloadUrl,
            ticket,
            fileName,
            openAfterDownload = true
        )
    }
}
