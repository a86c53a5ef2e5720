/*
 * Opens the contract detail screen for the first contract of a delivered list. Its identifiers,
 * owner, first amendment and a readable status go into intent extras. It then resets the view
 * model's ready flag and contract list.
 */
package app.contract.view

import android.content.Intent
import app.ui.calendar.MonthCalendarListener
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.model.contractdetail.Contract

class ContractOpenLambda(
    private val fragment: EventSelectionFragment,
    private val viewModel: MonthCalendarListener
) : (List<Contract>) -> Unit {
    override fun invoke(it: List<Contract>) {
        if (it.isNotEmpty()) {
            val currentStatus = it[0].systemStatus
            // Maps systemStatus codes to labels. Any code not listed, such as 7 or 11, falls to
            // the else branch, which takes the stage name of the last amendment marked current, or
            // null if none is. For example, status 7 with only amendments[1] current yields
            // amendments[1].stage.name.
            val status = when (currentStatus) {
                0 -> "deleted"
                1 -> "active"
                2 -> "pending"
                3 -> "Termination initiated"
                4 -> "de-activated"
                5 -> "archieved"
                6 -> "default"
                8 -> "cancelled"
                9 -> "terminated"
                10 -> "expired"
                else -> {
                    var name: String? = null
                    for (i in 0 until it[0].amendments.size) {
                        if (it[0].amendments[i].isCurrent) name =
                            it[0].amendments[i].stage.name
                    }
                    name
                }
            }
            // The extras read amendments[0], so the first contract needs at least one amendment.
            // The redirect flag is read here, before the reset below.
            val intent =
                Intent(
                    fragment.requireActivity(),
                    ContractDetailActivity::class.java
                )
                    .putExtra("CONTRACT API NAME", it[0].apiName)
                    .putExtra("AMENDMENT ID", it[0].amendments[0].id)
                    .putExtra("CURRENT STATUS", it[0].systemStatus)
                    .putExtra("CONTRACT NAME", it[0].name)
                    .putExtra("CONTRACT TYPE", it[0].amendments[0].type)
                    .putExtra("COUNTERPARTY TYPE", it[0].counterParty.organizationApiName)
                    .putExtra("owner email", it[0].owner.emailId)
                    .putExtra("owner user id", it[0].owner.id)
                    .putExtra("CONTRACT STATUS", status)
                    .putExtra("AMENDMENT TYPE", it[0].amendments[0].type)
                    .putExtra("AMENDMENT STAGE", it[0].amendments[0].stage.apiName)
                    .putExtra("AMENDMENT STAGE ANEM", it[0].amendments[0].stage.name)
                    .putExtra(
                        "REDIRECT_TO_OBLIGATION_PAGE",
                        fragment.viewModel.contractsReady
                    )
            fragment.startActivity(intent)
            viewModel.contractsReady = false
            // An empty list handed back to invoke does nothing because of the isNotEmpty check.
            viewModel.contracts.value = emptyList()
        }
    }
}
