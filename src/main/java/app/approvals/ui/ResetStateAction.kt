/*
 * Works like the clear action except that the page count becomes 0. Offline it shows a no-internet
 * toast; online it turns search off and reloads the contract details.
 */
package app.approvals.ui

import android.content.Context
import app.R
import app.contract.detail.ContractApprovalViewModel
import app.contract.ui4.showToast
import app.resources.AppResources

class ResetStateAction(
    val viewModel: ContractApprovalViewModel,
    val context: Context
) : () -> Unit {
    override fun invoke() {
        if (AppResources.isNetworkAvailable()) {
            viewModel.isSearchActive.value = false
            viewModel.loadContractDetails()
            // Written only on the online branch.
            viewModel.pageCount.value = 0
        } else {
            showToast(context, AppResources.getString(R.string.notice_no_internet))
        }
    }
}
