/*
 * Copies the contract id and name from the revision fragment's arguments, once, into the fragment
 * and its view model.
 */
package app.contract.ui2

import android.os.Bundle

class ContractArgumentsReader(private val fragment: AmendmentRevisionFragment) : (String, Bundle) -> Unit {

    override fun invoke(p1: String, bundle: Bundle) {
        // loaded is set last, so missing arguments leave it false and a later call retries.
        if (fragment.loaded) return
        val args = fragment.arguments ?: return
        fragment.contractId = args.getString("CONTRACT API NAME") ?: ""
        args.getString("CONTRACT NAME")
        args.getString("CONTRACT API NAME")
        fragment.getRevisionViewModel().selectedContractName = args.getString("CONTRACT NAME") ?: ""
        args.getString("CONTRACT_OWNER_NAME")
        fragment.loaded = true
    }
}
