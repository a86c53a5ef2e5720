package app.contract.detail2

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.contract.activity.OneTimeOrNoTaskObligationActivity
import kotlinx.coroutines.launch

/**
 * Pull to refresh on the obligation screen: loads the same obligation again and drops the
 * refresh spinner, since the screen's own progress bar shows the load.
 */
class ContractRetryRefreshListener(
    private val activity: OneTimeOrNoTaskObligationActivity,
    private val contractId: String?,
    private val obligationName: String?
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.binding.refreshLayout.isRefreshing = false
        activity.viewModel.viewModelScope.launch {
            activity.viewModel.loadPage(contractId, obligationName)
        }
    }
}
