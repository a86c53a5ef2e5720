/*
 * Delegates the contract to one user with an optional message. When online, it sets isLoading and
 * launches DelegateContractAction with a users-array body. Afterwards it resets the resubmit flag,
 * the search text and the selected user whatever happened.
 */
package app.approvals.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.R
import app.contract.detail.ContractApprovalViewModel
import app.contract.detail.DelegateContractAction
import app.contract.ui4.showToast
import app.resources.AppResources
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class SendUserMessageAction(
    val viewModel: ContractApprovalViewModel,
    val context: Context,
    val onDone: () -> Unit
) : (String?, String?) -> Unit {
    override fun invoke(userId: String?, messageContent: String?) {
        // A null userId sends nothing and shows no toast, but the reset steps below still run.
        if (userId != null) {
            if (AppResources.isNetworkAvailable()) {
                // A one-element array; for example, userId u7 with message Hi yields
                // {"users":[{"id":"u7","message":"Hi"}]}.
                val usersArray = JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("id", userId)
                        addProperty("message", messageContent)
                    })
                }
                val requestBody = JsonObject().apply {
                    add("users", usersArray)
                }
                viewModel.isLoading.value = true
                viewModel.viewModelScope.launch(block = DelegateContractAction(viewModel, requestBody))
            } else {
                showToast(context, AppResources.getString(R.string.notice_no_internet))
            }
        }
        // Runs in every case, including null userId and offline.
        viewModel.isResubmitEnabled.value = false
        onDone()
        viewModel.setSearchText("")
        viewModel.selectedUser.value = null
    }
}
