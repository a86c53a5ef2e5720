package app.contract.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.contract.viewmodel.fetchActivityUsers
import kotlinx.coroutines.launch

class RefreshResultObserver(
        private val host: Fragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // onRefresh needs a FilterFragment host.
        val fragment = host as FilterFragment
        // The swipe spinner is cleared at once, while loading4 is set to true.
        fragment.binding.refreshLayout.isRefreshing = false
        val vm = fragment.viewModel
        vm.fetchActivities()
        vm.loading4.value = true
        vm.viewModelScope.launch { fetchActivityUsers(vm) }
    }
}
