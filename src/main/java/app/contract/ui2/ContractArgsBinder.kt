/*
 * When a fragment result arrives, copies three argument strings into the fragment's view model and
 * calls refresh(). This happens only while refreshPending is false, and the flag is set to true
 * afterwards.
 */
package app.contract.ui2

import android.os.Bundle

internal class ContractArgsBinder(private val fragment: ContactTypeFragment) :
    (String, Bundle) -> Unit {
    override operator fun invoke(requestKey: String, result: Bundle) {
        val fragnet = fragment
        if (!fragnet.refreshPending) {
            val bundle = fragnet.arguments
            if (bundle != null) {
                val vm = fragnet.viewModel
                // Missing workflow and contract ids become empty strings, while currentUserId may
                // be set to null.
                vm.workflowId = bundle.getString("CONTRACTAMENDMENTID") ?: ""
                vm.contractId = bundle.getString("CONTRACT API NAME") ?: ""
                vm.currentUserId = bundle.getString("CONTRACT_OWNER_NAME")
                vm.refresh()
                fragnet.refreshPending = true
            }
        }
    }
}
