/*
 * Approves the obligation: when online, it marks activities as loading and launches
 * ApproveObligationCoroutine; otherwise it shows a no-internet toast.
 */
package app.approvals.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.R
import app.contract.detail.ApproveObligationCoroutine
import app.contract.ui4.showToast
import app.contract.detail.ContractApprovalViewModel
import app.resources.AppResources
import kotlinx.coroutines.launch

class StartLoadingAction(
    val viewModel: ContractApprovalViewModel,
    val context: Context,
    val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (AppResources.isNetworkAvailable()) {
            viewModel.isActivitiesLoading.value = true
            viewModel.viewModelScope.launch(block = ApproveObligationCoroutine(viewModel))
        } else {
            showToast(context, AppResources.getString(R.string.notice_no_internet))
        }
        // Runs in both cases, so approve is disabled, the user list is re-enabled and onDone fires
        // even when offline.
        viewModel.isApproveEnabled.value = false
        viewModel.setUserListEnabled(true)
        onDone()
    }
}
