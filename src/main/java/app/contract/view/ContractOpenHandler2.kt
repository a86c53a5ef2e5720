/*
 * Opens the detail screen for the first contract in a delivered list. It derives a status label
 * from that contract's system status code, packs contract, owner, counterparty and first-amendment
 * fields into an intent, and starts the detail activity. It then clears the shared model's ready
 * flag and contract list.
 */
package app.contract.view

import android.content.Intent
import app.ui.calendar.DayRangeCalendarListener
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.model.contractdetail.Contract

class ContractOpenHandler2(private val fragment  : SignerFragment, private val detailModel: DayRangeCalendarListener): (Any?) -> Unit {

    override fun invoke(p1:Any?) {

        // A null argument passes this cast but throws at the non-null assertion below; an empty
        // list skips everything.
        val list = p1 as List<Contract>?

            if(list!!.isNotEmpty()) {

                // Codes 0 to 6 and 8 to 10 map to fixed labels; 7 or any other code falls through
                // to the amendment lookup.
                val status: String?  = when (list[0].systemStatus) {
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
                        // Scans every amendment and keeps the stage name of the last one marked
                        // current, or null if none is; e.g. with A current, B not and C current,
                        // C's stage name wins.
                        list[0].run {
                            var current: String? = null
                            var index = 0
                            while (index < amendments.size) {
                                if (amendments[index].isCurrent) {
                                    current = amendments[index].stage.name
                                }
                                index++
                            }
                            current
                        }
                    }
                }

                // Amendment extras read index 0 whichever amendment the status lookup found
                // current, so an empty amendment list throws here.
                val nextActivityIntent = Intent((fragment.requireActivity()), ContractDetailActivity::class.java)
                    .putExtra("CONTRACT API NAME",list[0].apiName)
                    .putExtra("AMENDMENT ID",list[0].amendments[0].id)
                    .putExtra("CURRENT STATUS",list[0].systemStatus)
                    .putExtra("CONTRACT NAME",list[0].name)
                    .putExtra("CONTRACT TYPE",list[0].amendments[0].type)
                    .putExtra("COUNTERPARTY TYPE",list[0].counterParty.organizationApiName)
                    .putExtra("owner email",list[0].owner.emailId)
                    .putExtra("owner user id",list[0].owner.id)
                    .putExtra("CONTRACT STATUS",status)

                    .putExtra("AMENDMENT TYPE",list[0].amendments[0].type)
                    .putExtra("AMENDMENT STAGE",list[0].amendments[0].stage.apiName)
                    .putExtra("AMENDMENT STAGE ANEM",list[0].amendments[0].stage.name)
                    .putExtra("REDIRECT_TO_OBLIGATION_PAGE",fragment.viewModel.contractsReady)

                fragment.startActivity(nextActivityIntent)

                // The reset happens after the activity starts and targets the shared model, not
                // the fragment's view model whose flag was sent as the redirect extra.
                detailModel.contractsReady = false
                detailModel.contracts.value = listOf()
            }

    }
}
