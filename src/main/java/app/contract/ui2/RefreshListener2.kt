package app.contract.ui2

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.contract.viewmodel.AgreementHistoryLoader
import app.resources.AppResources
import kotlinx.coroutines.launch

/**
 * On swipe-to-refresh, hides the spinner at once, then reloads the agreement history when the
 * network is available or shows a short no-network toast when it is not.
 */
class RefreshListener2(private val fragment: AgreementHistoryFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The spinner is cleared before the load starts, so the refresh indicator does not follow
        // the load's progress.
        this.fragment.binding.refreshLayout.setRefreshing(false)
        if (AppResources.isNetworkAvailable()) {
            val viewModel = this.fragment.viewModel
            val documentTitle = viewModel.documentTitle
            // A null documentTitle loads with an empty title.
            viewModel.viewModelScope.launch { AgreementHistoryLoader(viewModel, documentTitle ?: "").load() }
        } else {
            Toast.makeText(this.fragment.getContext(), R.string.zcontracts_im_menu_no_network, 0).show()
        }
    }
}
