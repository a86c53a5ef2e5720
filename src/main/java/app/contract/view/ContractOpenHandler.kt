package app.contract.view

import android.content.Intent
import app.ui.calendar.MonthCalendarListener
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.model.contractdetail.Contract

class ContractOpenHandler(
    private val viewModel: MonthCalendarListener,
    private val fragment: EventDateFragment
) : (List<Contract>) -> Unit {
    override fun invoke(contracts: List<Contract>) {
        // Only the first contract is opened. An empty list does nothing.
        if (contracts.isNotEmpty()) {
            var current: String? = null
            when (contracts[0].systemStatus) {
                5 -> current = "archieved"
                1 -> current = "active"
                9 -> current = "terminated"
                4 -> current = "de-activated"
                2 -> current = "pending"
                3 -> current =
                    "Termination initiated"
                6 -> current = "default"
                0 -> current = "deleted"
                10 -> current = "expired"
                8 -> current = "cancelled"
                // other statuses show the stage name of the current amendment
                else -> for (i in 0 until contracts[0].amendments.size)
                    if (contracts[0].amendments[i].isCurrent)
                        current = contracts[0].amendments[i].stage.name
            }
            // This reads amendments[0], so the first contract needs at least one amendment.
            val intent = Intent(fragment.requireActivity(), ContractDetailActivity::class.java)
                .putExtra("CONTRACT API NAME", contracts[0].apiName)
                .putExtra("AMENDMENT ID", contracts[0].amendments[0].id)
                .putExtra("CURRENT STATUS", contracts[0].systemStatus)
                .putExtra("CONTRACT NAME", contracts[0].name)
                .putExtra("CONTRACT TYPE", contracts[0].amendments[0].type)
                .putExtra("COUNTERPARTY TYPE", contracts[0].counterParty.organizationApiName)
                .putExtra("owner email", contracts[0].owner.emailId)
                .putExtra("owner user id", contracts[0].owner.id)
                .putExtra("CONTRACT STATUS", current)
                .putExtra("AMENDMENT TYPE", contracts[0].amendments[0].type)
                .putExtra("AMENDMENT STAGE", contracts[0].amendments[0].stage.apiName)
                .putExtra("AMENDMENT STAGE ANEM", contracts[0].amendments[0].stage.name)
                .putExtra(
                    "REDIRECT_TO_OBLIGATION_PAGE",
                    fragment.viewModel.redirectToObligation
                )
            fragment.startActivity(intent)
            // Clearing the list hands observers an empty list, which the check above ignores, so
            // the detail screen is not opened again for the same result.
            viewModel.contractsReady = false
            viewModel.contracts.value = emptyList()
        }
    }
}
