/*
 * Downloads the current contract's termination details and opens the file once it arrives. It can
 * be called directly or as a suspend function of a CoroutineScope; that form ignores the scope.
 * Both forms build the URL from the contract id, read the download state and name the file after
 * the contract.
 */
package app.contract.viewmodel

import app.resources.AppResources
import app.ui3.UiUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ShowTerminationDetailLambda(private val viewModel: ContractViewModel2) : suspend (CoroutineScope) -> Unit {

    /** The coroutine-body form the termination panel launches it in (TerminationBinding.select): the completion is the builder's. */
    constructor(viewModel: ContractViewModel2, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        val downloadUrl = UiUtils.getDownloadUrl(
            viewModel.contractId ?: "", "terminationdetail"
        )
        // The !! throws if downloadTicket is unset, so that state must be filled before this runs.
        val ticket = viewModel.downloadTicket.value!!
        // For example, contractName "Lease" gives "Lease " followed by the localized
        // termination-details label.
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
