package app.approvals.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.contract.detail.ApproveContractAction
import app.contract.detail.ContractApprovalViewModel
import app.contract.ui4.showToast
import app.resources.AppResources
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

/**
 * Sends the message with the send-copy flag when the network is available,
 * otherwise shows a connection-lost toast; then resets the reject state,
 * calls [onDone] and re-enables the user list.
 */
class SubmitMessageAction(
    private val viewModel: ContractApprovalViewModel,
    private val context: Context,
    private val onDone: () -> Unit,
) : (String, Boolean) -> Unit {

    override fun invoke(payloadMessage: String, sendCopy: Boolean) {
        if (AppResources.isNetworkAvailable()) {
            val data = JsonObject()
            data.addProperty("message", payloadMessage)
            data.addProperty("sendcopy", sendCopy)
            // Loading is set before the launch, so it is already on while the request runs.
            viewModel.isActivitiesLoading.value = true
            viewModel.viewModelScope.launch(block = ApproveContractAction(viewModel, data))
        } else {
            val message = AppResources.getString(R.string.connectionlost_message)
            showToast(context, message)
        }
        // These resets run on both paths, so even offline the reject state clears and the user
        // list is re-enabled.
        viewModel.isRejectEnabled.value = false
        onDone()
        viewModel.setUserListEnabled(true)
    }
}
