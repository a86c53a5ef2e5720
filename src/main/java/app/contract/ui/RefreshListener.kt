/*
 * Handles swipe-to-refresh on the contract search: it refetches the current page and query, then
 * reloads contracts for the search query.
 */
package app.contract.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(
    private val contractSearchFragment: ContractSearchFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        contractSearchFragment.apply {
            // The spinner is hidden at once instead of when loading finishes.
            binding.refreshLayout.isRefreshing = false
            viewModel.fetchContracts(
                pageNumber,
                searchQuery,
                viewModel.currentSearchQuery()
            )
            viewModel.loadContracts(searchQuery)
        }
    }
}
