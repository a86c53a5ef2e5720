/*
 * Reacts to a loaded contract list by opening the detail screen for its first contract. A status
 * label is chosen from the numeric system status. Unmapped codes such as 7 fall back to the
 * current amendment's stage name. That label is sent with identifiers, owner details and
 * first-amendment data as intent extras. After the launch the view model's ready flag and contract
 * list are cleared.
 */
package app.chart.setup

import android.content.Intent
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.model.contractdetail.Contract
import app.dashboard.CalendarDetailViewModel

class ContractLoadedCallback(
    private val presenter: CalendarDetailViewModel,
    private val fragment: CalendarFragment
) : Function1<List<Contract>, Unit> {

    override fun invoke(contractList: List<Contract>) {
        // An empty list does nothing, so the empty list set at the end is ignored when it comes
        // back through the observer.
        if (contractList.isNotEmpty()) {
            var contractStatus: String? = null
            // Codes 0 to 6 and 8 to 10 map to fixed labels; 7 and any other value take the else
            // branch.
            when (contractList[0].systemStatus) {
                0 -> {contractStatus = "deleted"}
                1 -> {contractStatus = "active"}
                2 -> {contractStatus = "pending"}
                3 -> {contractStatus = "Termination initiated"}
                4 -> {contractStatus = "de-activated"}
                5 -> {contractStatus = "archieved"}
                6 -> {contractStatus = "default"}
                8 -> {contractStatus="cancelled"}
                9 -> {contractStatus = "terminated"}
                10 -> {contractStatus = "expired"}
                else ->{
                    val contract = contractList[0]
                    var amenStage: String? = null
                    // If several amendments are current the last one wins; if none is, the status
                    // stays null.
                    for (i in 0 until contract.amendments.size) {
                        if(contract.amendments[i].isCurrent) {
                            amenStage=contract.amendments[i].stage.name}
                    }
                    contractStatus= amenStage
                }
            }
            // Needs at least one amendment: the ID, type and stage extras come from index 0, not
            // from the current amendment.
            val intent: Intent = Intent(fragment.requireActivity(), ContractDetailActivity::class.java)
                .putExtra("CONTRACT API NAME", contractList[0].apiName)
                .putExtra("AMENDMENT ID", contractList[0].amendments[0].id)
                .putExtra("CURRENT STATUS", contractList[0].systemStatus)
                .putExtra("CONTRACT NAME", contractList[0].name)
                .putExtra("CONTRACT TYPE", contractList[0].amendments[0].type)
                .putExtra("COUNTERPARTY TYPE", contractList[0].counterParty.organizationApiName)
                .putExtra("owner email", contractList[0].owner.emailId)
                .putExtra("owner user id", contractList[0].owner.id)
                .putExtra("CONTRACT STATUS",contractStatus)
                .putExtra("AMENDMENT TYPE",contractList[0].amendments[0].type)
                .putExtra("AMENDMENT STAGE",contractList[0].amendments[0].stage.apiName)
                .putExtra("AMENDMENT STAGE ANEM",contractList[0].amendments[0].stage.name)
                .putExtra("REDIRECT_TO_OBLIGATION_PAGE",presenter.contractsReady)
            fragment.startActivity(intent)
            // Reset only after contractsReady has been copied into the intent, so the redirect
            // flag applies to this launch alone.
            presenter.contractsReady = false
            presenter.contracts.value = emptyList()
        }
    }
}
