/*
 * Receives a fragment result carrying reminder recipients, parses the JSON string stored under
 * APPROVAL_SEND_REMINDER_DATA into the view model's userDetailsList, then sets reminderFlag to
 * true so that observers of the flag can act on the new list.
 */
package app.contract.detail2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.viewmodel.SendReminderUsersType
import json.JsonParser

class ContractDetailReminderResultListener(private val activity: ContractDetailActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // An empty bundle is ignored, leaving the list and the flag untouched.
        if (result.size() > 0) {
            val contractViewModel = activity.viewModel
            try {
                val reminderDetail = result.getString("APPROVAL_SEND_REMINDER_DATA")
                contractViewModel.userDetailsList = JsonParser.fromJson<ArrayList<*>>(
                    reminderDetail,
                    SendReminderUsersType().getType()
                )
                // Set only after parsing succeeds; a parse exception skips this line.
                contractViewModel.reminderFlag.value = true
            } catch (e: Exception) {
                // Data parsing exception
            }
        }
    }
}
