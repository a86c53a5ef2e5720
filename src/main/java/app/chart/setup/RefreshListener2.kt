/*
 * Handles a pull-to-refresh on the contracts screen. With a network it reloads contract and
 * dashboard data and resets every filter; without one it shows a long error toast.
 */
package app.chart.setup

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.AppResources
import android.widget.Toast

class RefreshListener2(
    private val fragment: ContractsFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The indicator is turned off at once, so it does not wait for the reloads to finish.
        fragment.binding?.refreshLayout?.isRefreshing = false
        if (AppResources.isNetworkAvailable()) {
            // Stored selections are cleared before the reload, so old choices are not applied to
            // new data.
            fragment.selectionStates.clear()
            fragment.contractsViewModel.loadInitialData()
            fragment.activityViewModel.loadDashboard()
            fragment.renewalPeriodSpinner?.setSelection(0)
            fragment.statusPeriodSpinner?.setSelection(0)
            fragment.contractsSpinner?.setSelection(0)
            fragment.pendingSpinner?.setSelection(0)
            fragment.renewalSpinner?.setSelection(0)
            fragment.totalValueSpinner?.setSelection(0)
            fragment.userSpinner?.setSelection(0)
            fragment.amountTypeSpinner?.setSelection(0)
            fragment.amountSpinner?.setSelection(0)
            // Marks every status option as selected, with one entry per option.
            fragment.selectedStatuses = BooleanArray(fragment.statusOptions.size) { true }
            fragment.filterTextView?.text = fragment.getString(R.string.status_and_contract)
            // Unlike the other spinners, which go back to position 0, the activity spinner is set
            // to position 1.
            fragment.activitySpinner?.setSelection(1)
        } else {
            val message = fragment.getString(R.string.network_error)
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }
}
