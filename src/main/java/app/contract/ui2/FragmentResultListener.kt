/*
 * Handles a fragment result for a SignatureFragment until isSigned becomes true. It stores the
 * counterparty key, refetches signers for contract types 3 and 4, and copies the amendment and
 * contract ids from the fragment arguments into the view model. It then launches
 * FetchActivityCycleCoroutine in the view model scope.
 */
package app.contract.ui2

import android.os.Bundle
import app.contract.viewmodel.FetchActivityCycleCoroutine
import androidx.lifecycle.viewModelScope
import Lc.g_2

class FragmentResultListener(val owner: SignatureFragment) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val bundle = p2 as Bundle
        // isSigned is set only when arguments exist, so a result that arrives without arguments
        // leaves later results still handled.
        if (!owner.isSigned) {
            owner.spinnerContractId = bundle.getString("COUNTERPARTY_API_KEY")
            // Type 3 fetches signers with true and type 4 with false; any other value, including
            // the default 0, fetches nothing.
            val contractType = bundle.getInt("CONTRACT TYPE", 0)
            if (contractType == 3) {
                owner.signatureViewModel.fetchSignersData(owner.contractId, true)
            } else if (contractType == 4) {
                owner.signatureViewModel.fetchSignersData(owner.contractId, false)
            }
            val args = owner.getArguments()
            if (args != null) {
                val viewModel = owner.signatureViewModel
                viewModel.javaClass
                val recipientId = args.getString("CONTRACTAMENDMENTID")
                // Missing arguments are stored as empty strings, so the coroutine receives
                // non-null ids.
                viewModel.recipientId = recipientId ?: ""
                val contractId = args.getString("CONTRACT API NAME")
                viewModel.contractId = contractId ?: ""
                args.getString("CONTRACT_OWNER_NAME")
                args.getString("COUNTERPARTY_API_KEY")
                val contractIdValue = viewModel.contractId
                val recipientIdValue = viewModel.recipientId
                g_2.c(viewModel.viewModelScope, null, null, FetchActivityCycleCoroutine(viewModel, contractIdValue, recipientIdValue, null), 3)
                owner.isSigned = true
            }
        }
        return Unit
    }
}
