package app.contract.ui2

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.contract.viewmodel.FetchAmendmentsLambda
import Lc.g_2

class RefreshListener3(val owner: AmendmentFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val f = owner
        // The spinner is hidden at once, and the reload reuses the view model's current
        // selectedFormat.
        f.binding.refreshLayout.setRefreshing(false)
        val viewModel = f.viewModel
        val selectedFormat = viewModel.selectedFormat
        g_2.c(viewModel.viewModelScope, null, null, FetchAmendmentsLambda(viewModel, selectedFormat, null), 3)
    }
}
