package app.contract.ui2

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.contract.viewmodel.AgreementHistoryLoader
import app.resources.AppResources
import kotlinx.coroutines.launch

class RefreshListener2(private val fragment: ContractFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The spinner stops at once and does not track the reload.
        this.fragment.binding.swipeRefreshLayout.setRefreshing(false)
        // When offline, a short toast is shown (duration 0) and nothing reloads.
        if (AppResources.isNetworkAvailable()) {
            val viewModel = this.fragment.getViewModel()
            val documentTitle = viewModel.getDocumentTitle()
            viewModel.viewModelScope.launch(block = AgreementHistoryLoader(viewModel, documentTitle, null))
        } else {
            Toast.makeText(this.fragment.getContext(), R.string.zcontracts_im_menu_no_network, 0).show()
        }
    }
}
