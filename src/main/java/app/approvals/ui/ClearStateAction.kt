/*
 * When online, turns search off, reloads the contract details and sets the page count to 1; when
 * offline, it only shows a no-internet toast.
 */
package app.approvals.ui

import android.content.Context
import app.R
import app.contract.detail.ContractApprovalViewModel
import app.contract.ui4.showToast
import app.resources.AppResources

class ClearStateAction(
    val viewModel: ContractApprovalViewModel,
    val context: Context
) : () -> Unit {
    override fun invoke() {
        if (AppResources.isNetworkAvailable()) {
            viewModel.isSearchActive.value = false
            viewModel.loadContractDetails()
            // Written right after the load call, and only on the online branch.
            viewModel.pageCount.value = 1
        } else {
            showToast(context, AppResources.getString(R.string.notice_no_internet))
        }
    }
}
