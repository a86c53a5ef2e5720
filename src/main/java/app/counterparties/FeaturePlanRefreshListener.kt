/*
 * Handles a pull-to-refresh: with a network it asks the fragment to update its loading state,
 * otherwise it shows a long no-connection toast.
 */
package app.counterparties

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.AppResources

class FeaturePlanRefreshListener(private val fragment: FeaturePlanFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val isAnyValidUserAvailable = AppResources.isNetworkAvailable()
        if (isAnyValidUserAvailable) {
            fragment.updateLoadingState()
        } else {
            val message = fragment.getString(app.comm.R.string.no_internet_connected)
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
        }
        // Runs after both branches, so the spinner stops even when nothing was reloaded.
        fragment.binding.refreshLayout.isRefreshing = false
    }
}
