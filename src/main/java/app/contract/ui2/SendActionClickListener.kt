/*
 * Handles the send click on UserSelectionFragment. It copies the adapter's names into
 * selectedUserIds and then branches on actionType, ignoring case. "Signature" launches
 * ApiResultHandlerLambda. "approval" sends the selected ids as a SendReminderData string through
 * sendReminder. "Negotiation" sends a Gson body through applyContractStatus. Every request is
 * launched in the view model's scope, and the fragment's listener gets onComplete without waiting
 * for the request to finish.
 */
package app.contract.ui2

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.ApiResultHandlerLambda
import app.contract.viewmodel.applyContractStatus
import app.contract.viewmodel.sendReminder
import app.resources.AppResources
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zoho.contract.model.sendreminder.SendReminderData
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SendActionClickListener(private val fragment: UserSelectionFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Both !! operators throw if the fragment built no adapter, which happens when users or
        // context was null in onViewCreated, or if names is null.
        val users: ArrayList<String> = fragment.userAdapter?.names!!
        fragment.selectedUserIds = users

        // equals with true ignores case, so "signature" matches too. A null actionType never
        // equals a non-null string, so it falls through to the else branch.
        if (fragment.actionType.equals("Signature", true)) {
            if (fragment.actionType.equals("Signature", true)) {
                fragment.binding.recyclerView.setClickable(false)
                if (AppResources.isNetworkAvailable()) {
                    fragment.binding.recyclerView.setClickable(false)
                    val viewModel = fragment.viewModel
                    val contractApiName = fragment.contractApiName
                    val contractId = fragment.contractId
                    try {
                        viewModel.viewModelScope.launch {
                            // A null contractApiName or contractId throws here, inside the
                            // coroutine, after the click handler has already returned.
                            ApiResultHandlerLambda(viewModel, contractApiName!!, contractId!!).invoke()
                        }
                    } catch (e: JSONException) {
                    }
                    // Reached only when the network check passed; offline, the user sees only the
                    // toast and stays on the screen.
                    if( fragment.listener!=null) fragment.listener?.onComplete()
                }else {
                    Toast.makeText(fragment.context, 2131952878, Toast.LENGTH_SHORT).show()
                }
            }

        }else {

            // With nothing selected, each type gets its own message: approval, Negotiation, and
            // every other type, null included, share the third one.
            if (fragment.selectedUserIds.size == 0) {
                if (fragment.actionType.equals("approval", true)) {
                    Toast.makeText(
                        fragment.context,
                        fragment.getString(2131953209),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (fragment.actionType.equals("Negotiation", true)) {
                    Toast.makeText(
                        fragment.context,
                        fragment.getString(2131953210),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        fragment.context,
                        fragment.getString(2131953211),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // The network is checked only after at least one user is selected.
                if(AppResources.isNetworkAvailable()) {
                    if (fragment.actionType.equals("approval", true)) {
                        if (fragment.selectedUserIds.size == 0) {
                            Toast.makeText(fragment.context,fragment.getString(2131953209),Toast.LENGTH_SHORT).show()
                        } else {
                            val viewModel = fragment.viewModel
                            val selectedUserList = fragment.selectedUserIds
                            val contractApiName = fragment.contractApiName
                            val contractId = fragment.contractId
                            try {
                                // each selected user is sent as {"id": userId}
                                val usersArray = JSONArray()
                                // For example, ids ["u1","u2"] become [{"id":"u1"},{"id":"u2"}].
                                for (i in 0 until selectedUserList.size) {
                                    val user = JSONObject()
                                    user.put("id", selectedUserList[i])
                                    usersArray.put(user)
                                }
                                JSONObject().put("users", usersArray)
                                // The reminder carries only the bare array's string form, with no
                                // "users" wrapper.
                                val reminderData = SendReminderData(usersArray.toString())
                                viewModel.viewModelScope.launch {
                                    sendReminder(viewModel, reminderData, contractApiName, contractId)
                                }
                            } catch (e: JSONException) {
                            }
                        }
                    } else if (fragment.actionType.equals("Negotiation", true)) {
                        if (fragment.selectedUserIds.size == 0) {
                            Toast.makeText(fragment.context,fragment.getString(2131953210),Toast.LENGTH_SHORT).show()
                        } else {
                            val viewModel = fragment.viewModel
                            val selectedUserList = fragment.selectedUserIds
                            val contractApiName = fragment.contractApiName
                            val contractId = fragment.contractId
                            try {
                                // This branch uses Gson types rather than org.json, and passes the
                                // whole object {"users":[{"id":"u1"}]} as it is.
                                val usersArray = JsonArray()
                                for (userId in selectedUserList) {
                                    val user = JsonObject()
                                    user.add("id", JsonPrimitive(userId))
                                    usersArray.add(user)
                                }
                                val requestBody = JsonObject()
                                requestBody.add("users", usersArray)
                                viewModel.viewModelScope.launch {
                                    applyContractStatus(viewModel, requestBody, contractApiName, contractId)
                                }
                            } catch (e: JSONException) {
                            }
                        }
                    }

                }
                 else {
                    Toast.makeText(fragment.context, 2131952878, Toast.LENGTH_SHORT) .show()
                }
                // Runs whenever at least one user is selected, even when offline or when
                // actionType is neither approval nor Negotiation.
                if( fragment.listener!=null) fragment.listener?.onComplete()
            }

        }
    }
}
