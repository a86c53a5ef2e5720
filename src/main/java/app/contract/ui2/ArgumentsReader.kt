/*
 * Loads negotiation data for a NegotiationFragment from the fragment's own arguments. Once it
 * loads, it sets isRefreshing, and every later call does nothing until that flag is cleared.
 */
package app.contract.ui2

import android.os.Bundle

class ArgumentsReader(private val fragment: NegotiationFragment) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        if (!fragment.isRefreshing) {
            // The Bundle read here is the fragment's arguments, not the bundle passed to the
            // callback.
            val bundle = fragment.getArguments()
            if (bundle != null) {
                val negotiationviewmodel = fragment.getRoleViewModel()
                negotiationviewmodel.stageId = bundle.getString("CONTRACTAMENDMENTID") ?: ""
                negotiationviewmodel.contractId = bundle.getString("CONTRACT API NAME") ?: ""
                bundle.getString("CONTRACT_OWNER_NAME")
                negotiationviewmodel.negotiationId = bundle.getString("CONTRACT NAME") ?: ""
                negotiationviewmodel.loadData(negotiationviewmodel.contractId ?: "", negotiationviewmodel.stageId ?: "")
                fragment.isRefreshing = true
            }
        }
    }
}
