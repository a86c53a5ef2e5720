/*
 * One listener object serving two callbacks, each casting the untyped owner to a different type:
 * fragment results need a ContractDetailActivity, swipe refresh needs a SignatureFragment, and any
 * other owner throws ClassCastException. A non-empty result opens NegotiationFragment2 in the
 * activity's frame with the previous cycle data and contract name. A refresh re-sources the
 * signature view model's mediator, stops the spinner, and reloads amendments and submits the
 * signature only when the network is available, otherwise showing a toast.
 */
package app.contract.ui2

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import app.resources.AppResources

class RefreshAndResultListener(
    private val owner: Any,
) : SwipeRefreshLayout.OnRefreshListener,
    FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        // An empty bundle ends here, so nothing is opened.
        if (bundle.size() <= 0) {
            return
        }
        // getString yields null when the key is absent, and that null is passed into the new
        // fragment's arguments.
        val str = bundle.getString("NEGOTIATION_PREVIOUS_CYCLE_DATA")
        val contractDetailActivity = owner as ContractDetailActivity
        val supportFragmentManager = contractDetailActivity.supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        val contractName = contractDetailActivity.contractName
        val negotiationFragment = NegotiationFragment2()
        val bundle2 = Bundle()
        bundle2.putString("NEGOTIATION_CYCLE_DATA", str)
        bundle2.putString("CONTRACT NAME", contractName)
        negotiationFragment.setArguments(bundle2)
        // Stores the new fragment on the activity before the transaction runs.
        contractDetailActivity.pendingRequest = negotiationFragment
        transaction.f(R.id.frameLayout, negotiationFragment, null)
        // 0 is View.VISIBLE, so the hidden frame shows the new fragment.
        contractDetailActivity.dataBinding.frameLayout.setVisibility(0)
        transaction.i()
    }

    override fun onRefresh() {
        val signatureFragment = owner as SignatureFragment
        val viewM = signatureFragment.signatureViewModel
        val merger = viewM.mediatorData
        merger.m(viewM.groupedSignersLive)
        merger.k(null)
        val binding = signatureFragment.binding
        // The spinner is stopped before the network check, so it clears in the offline branch as
        // well.
        binding.refreshLayout.isRefreshing = false
        if (AppResources.isNetworkAvailable()) {
            // Records the spinner item count before loadAmendments is called.
            signatureFragment.amendmentCount = signatureFragment.spinnerItems.size
            val viewmodel = signatureFragment.signatureViewModel
            val contractId = signatureFragment.contractId
            viewmodel.loadAmendments(contractId)
            signatureFragment.submitSignature()
        } else {
            Toast.makeText(
                signatureFragment.requireContext(),
                signatureFragment.getString(R.string.no_internet),
                Toast.LENGTH_LONG,
            ).show()
        }
    }
}
