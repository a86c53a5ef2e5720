/*
 * Handles a swipe on the contract summary: it hides the indicator at once. When online, it reloads
 * the contract details for the view model's contractId and amendmentId; otherwise it shows a
 * no-network toast.
 */
package app.contract.ui2

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.AppResources

class SignersRefreshListener(private val fragment: ContractSummaryFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.binding.refreshLayout.isRefreshing = false
        if (AppResources.isNetworkAvailable()) {
            val vm = fragment.viewModel
            vm.reloadContractDetails(vm.contractId, vm.amendmentId)
        } else {
            val msg = fragment.getString(R.string.no_network_connection)
            val context = fragment.requireContext()
            Toast.makeText(context.applicationContext, msg, Toast.LENGTH_LONG).show()
        }
    }
}
