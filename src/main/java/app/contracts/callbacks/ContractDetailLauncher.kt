/*
 * Opens the contract detail screen for the first contract in an observed list, then clears the
 * list so the same result does not open the screen again. The status label it passes comes from a
 * fixed mapping of systemStatus codes. When the code has no mapping, the label is the current
 * amendment's stage name.
 */
package app.contracts.callbacks

import android.content.Intent
import app.dashboard.CalendarDetailsViewModel
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.model.contractdetail.Contract
import com.zoho.contracts.activity.CalendarDetailActivity

class ContractDetailLauncher(
    private val viewModel: CalendarDetailsViewModel,
    private val activity: CalendarDetailActivity
) : (List<Contract>?) -> Unit
{
    override fun invoke(list: List<Contract>?) {
        // A null list throws here. An empty list does nothing, including the one set at the end of
        // this method.
        if (list!!.isEmpty()) return

        var currentAmendmentStage: String? = null

        // Codes without a branch, such as 7, take the else path.
        when (list[0].systemStatus) {
            0 -> currentAmendmentStage = "deleted"
            1 -> currentAmendmentStage = "active"
            2 -> currentAmendmentStage = "pending"
            3 -> currentAmendmentStage = "Termination initiated"
            4 -> currentAmendmentStage = "de-activated"
            5 -> currentAmendmentStage = "archieved"
            6 -> currentAmendmentStage = "default"
            8 -> currentAmendmentStage = "cancelled"
            9 -> currentAmendmentStage = "terminated"
            10 -> currentAmendmentStage = "expired"

            else -> {
                // Otherwise use the stage name of the current amendment
                val contract = list[0]

                val size = contract.amendments.size

                // If several amendments are current, the last one wins; if none is, the label
                // stays null. For example, with code 7 and only amendments[1] current, the label
                // is amendments[1].stage.name.
                for (i in 0 until size) {
                    if (contract.amendments[i].isCurrent) {
                        currentAmendmentStage = contract.amendments[i].stage.name
                    }
                }
            }
        }

        // The amendment id, type and stage extras come from amendments[0], not from the current
        // amendment found above.
        val intent = Intent(
            activity,
            ContractDetailActivity::class.java
        ).putExtra(
            "CONTRACT API NAME",
            list[0].apiName
        ).putExtra(
            "AMENDMENT ID",
            list[0].amendments[0].id
        ).putExtra(
            "CURRENT STATUS",
            list[0].systemStatus
        ).putExtra(
            "CONTRACT NAME",
            list[0].name
        ).putExtra(
            "CONTRACT TYPE",
            list[0].amendments[0].type
        ).putExtra(
            "COUNTERPARTY TYPE",
            list[0].counterParty.organizationApiName
        ).putExtra(
            "owner email",
            list[0].owner.emailId
        ).putExtra(
            "owner user id",
            list[0].owner.id
        ).putExtra(
            "CONTRACT STATUS",
            currentAmendmentStage
        ).putExtra(
            "AMENDMENT TYPE",
            list[0].amendments[0].type
        ).putExtra(
            "AMENDMENT STAGE",
            list[0].amendments[0].stage.apiName
        ).putExtra(
            "AMENDMENT STAGE ANEM",
            list[0].amendments[0].stage.name
        )

        activity.startActivity(intent)

        // Setting an empty list notifies this same observer again, and it then returns at the
        // empty check instead of reopening the screen.
        viewModel.contracts.setValue(emptyList())
    }
}
