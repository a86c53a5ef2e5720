/*
 * Opens a contract detail screen for the first contract in an emitted list, then resets the shared
 * view model so the same list does not open it again. A status label comes from the numeric
 * systemStatus, or else from the stage name of the current amendment. Contract, owner,
 * counterparty and first-amendment fields are packed into intent extras. After the activity
 * starts, contractsReady is cleared and contracts is set to an empty list.
 */
package app.contract.view

import android.content.Intent
import app.dashboard.CalendarDetailViewModel
import app.ui.calendar.WeekCalendarListener
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.model.contractdetail.Amendment
import com.zoho.contract.model.contractdetail.Contract

class ContractNavigator(
    private val viewModel: WeekCalendarListener,
    private val fragment: ContractFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The observed value is treated as a list of contracts and only its first element is used;
        // an empty list skips both navigation and the reset below.
        val p1 = p1 as List<Contract>
        if (p1.isNotEmpty()) {
            var currentStatus: String? = null
            // Listed codes map to a fixed label, so 2 gives "pending"; 7 and codes above 10 leave
            // currentStatus null.
            when (p1[0].systemStatus) {
                0 -> currentStatus = "deleted"
                1 -> currentStatus = "active"
                2 -> currentStatus = "pending"
                3 -> currentStatus = "Termination initiated"
                4 -> currentStatus = "de-activated"
                5 -> currentStatus = "archieved"
                6 -> currentStatus = "default"
                8 -> currentStatus = "cancelled"
                9 -> currentStatus = "terminated"
                10 -> currentStatus = "expired"
            }
            // Other statuses fall back to the stage name of the current amendment
            if (currentStatus == null) {
                val proint = p1[0]
                val size = proint.amendments.size
                var j = 0
                // Scans every amendment, so if several are marked current the last one's stage
                // name wins; if none is, currentStatus stays null and "CONTRACT STATUS" carries
                // null.
                while (j < size) {
                    if (proint.amendments[j].isCurrent) {
                        currentStatus = proint.amendments[j].stage.name
                    }
                    j++
                }
            }
            // All amendment extras are read from amendments[0], not from the current amendment
            // found above; "CURRENT STATUS" carries the raw numeric code while "CONTRACT STATUS"
            // carries the label.
            val intent = Intent(fragment.requireActivity(), ContractDetailActivity::class.java)
                .putExtra("CONTRACT API NAME", p1[0].apiName)
                .putExtra("AMENDMENT ID", (p1[0].amendments[0] as Amendment).id)
                .putExtra("CURRENT STATUS", p1[0].systemStatus)
                .putExtra("CONTRACT NAME", p1[0].name)
                .putExtra("CONTRACT TYPE", (p1[0].amendments[0] as Amendment).type)
                .putExtra("COUNTERPARTY TYPE", p1[0].counterParty.organizationApiName)
                .putExtra("owner email", p1[0].owner.emailId)
                .putExtra("owner user id", p1[0].owner.id)
                .putExtra("CONTRACT STATUS", currentStatus)
                .putExtra("AMENDMENT TYPE", (p1[0].amendments[0] as Amendment).type)
                .putExtra(
                    "AMENDMENT STAGE",
                    (p1[0].amendments[0] as Amendment).stage.apiName
                )
                .putExtra(
                    "AMENDMENT STAGE ANEM",
                    (p1[0].amendments[0] as Amendment).stage.name
                )
                .putExtra(
                    "REDIRECT_TO_OBLIGATION_PAGE",
                    fragment.viewModel.contractsReady
                )
            fragment.startActivity(intent)
            val linkedDevice =
                viewModel as CalendarDetailViewModel
            linkedDevice.contractsReady = false
            // Emptying the list means a later emission to this navigator fails the isNotEmpty
            // check, so one loaded list opens the detail screen once.
            linkedDevice.contracts.value =
                emptyList()

        }
    }
}
