/*
 * Handles a swipe refresh on an AmendmentFragment by hiding the spinner at once and launching
 * fetchAmendments in the view model scope with the selected format.
 */
package app.contract.ui2

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.contract.viewmodel.fetchAmendments
import kotlinx.coroutines.launch

class RefreshListener3(val owner: AmendmentFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val f = owner
        f.binding.refreshLayout.setRefreshing(false)
        val viewModel = f.viewModel
        val selectedFormat = viewModel.selectedFormat
        // A null format is passed as an empty string.
        viewModel.viewModelScope.launch { viewModel.fetchAmendments(selectedFormat ?: "") }
    }
}
