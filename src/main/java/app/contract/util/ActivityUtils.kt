package app.contract.util

import android.content.Context
import android.content.Intent
import app.contract.ui5.getCurrentStageName
import com.zoho.contract.model.contractdetail.Contract

/**
 * Navigation shared by the activity (obligation) detail screens.
 */
object ActivityUtils {

    /**
     * Opens the contract detail screen for the obligation's contract, with the extras that screen
     * reads (the same ones ContractDetailNavigator puts). Nothing happens before the contract has
     * loaded. The screen is named by class name, as MainActivity names its pages.
     */
    fun showContractDetailsScreen(contract: Contract?, context: Context) {
        contract ?: return
        val amendment = contract.amendments.firstOrNull()
        val status = when (contract.systemStatus) {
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
            else -> getCurrentStageName(contract)
        }
        val intent = Intent().setClassName(context, "com.zoho.contract.activity.ContractDetailActivity")
            .putExtra("CONTRACT API NAME", contract.apiName)
            .putExtra("AMENDMENT ID", amendment?.id)
            .putExtra("CURRENT STATUS", contract.systemStatus)
            .putExtra("CONTRACT NAME", contract.name)
            .putExtra("CONTRACT TYPE", amendment?.type)
            .putExtra("COUNTERPARTY TYPE", contract.counterParty.organizationApiName)
            .putExtra("owner email", contract.owner.emailId)
            .putExtra("owner user id", contract.owner.id)
            .putExtra("CONTRACT STATUS", status)
            .putExtra("AMENDMENT TYPE", amendment?.type)
            .putExtra("AMENDMENT STAGE", amendment?.stage?.apiName)
            .putExtra("AMENDMENT STAGE ANEM", amendment?.stage?.name)
        context.startActivity(intent)
    }
}
