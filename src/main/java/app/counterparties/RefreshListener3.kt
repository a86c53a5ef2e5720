/*
 * Handles pull-to-refresh. With a network it calls updateEmptyState; without one it shows a long
 * network-error toast.
 */
package app.counterparties

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.AppResources

class RefreshListener3( private val fragment: ContractFilterFragment): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (AppResources.isNetworkAvailable()) {
            fragment.updateEmptyState()
        } else {
            fragment.getString(R.string.network_error_msg).let {
                Toast.makeText(fragment.requireContext().applicationContext, it, Toast.LENGTH_LONG).show()
            }
        }
        // This is cleared on both paths, otherwise the refresh spinner would stay visible.
        fragment.dataBinding.refreshLayout.isRefreshing = false
    }
}
