/*
 * On a pull-to-refresh, hides the spinner at once and reloads the fragment's data through
 * refreshData.
 */
package app.counterparties

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(private val fragment: PlanFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.dataBinding.refreshLayout.isRefreshing = false
        fragment.refreshData()
    }
}
