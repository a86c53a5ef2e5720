/*
 * Takes a message and a send-copy flag. When online, it marks activities as loading and launches
 * RejectObligationCoroutine with both values as a JSON body; when offline, it only shows a toast.
 */
package app.approvals.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.R
import app.contract.detail.ContractApprovalViewModel
import app.contract.detail.RejectObligationCoroutine
import app.contract.ui4.showToast
import app.resources.AppResources
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class SendMessageWithCopyAction(
    val viewModel: ContractApprovalViewModel,
    val context: Context,
    val onDone: () -> Unit
) : (String, Boolean) -> Unit {
    override fun invoke(message: String, sendCopy: Boolean) {
        if (AppResources.isNetworkAvailable()) {
            // For example, ("No", true) builds {"message":"No","sendcopy":true}.
            val requestBody = JsonObject().apply {
                addProperty("message", message)
                addProperty("sendcopy", sendCopy)
            }
            viewModel.isActivitiesLoading.value = true
            viewModel.viewModelScope.launch(block = RejectObligationCoroutine(viewModel, requestBody))
        } else {
            showToast(context, AppResources.getString(R.string.notice_no_internet))
        }
        // Runs whether or not a request was sent: withdraw is disabled, the user list is
        // re-enabled and onDone is called.
        viewModel.isWithdrawEnabled.value = false
        viewModel.setUserListEnabled(true)
        onDone()
    }
}
