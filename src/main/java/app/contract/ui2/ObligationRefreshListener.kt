/*
 * Reloads the revisions through the fragment's view model on swipe-to-refresh, or shows a short
 * toast when the network check fails.
 */
package app.contract.ui2

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.AppResources

class ObligationRefreshListener(val fragment: AmendmentRevisionFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The indicator is turned off first, so it does not stay up while the fetch runs.
        fragment.binding.refreshLayout.setRefreshing(false)
        if (AppResources.isNetworkAvailable())
            fragment.revisionViewModel.fetchRevisions(fragment.contractId, fragment.contractName)
        else {
            Toast.makeText(
                fragment.context,
                2131952878,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
