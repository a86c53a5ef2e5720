package app.contract.ui2

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.counterparties.PlanFragment
import app.contract.viewmodel.fetchActivityUsers
import app.ui3.UiUtils
import kotlinx.coroutines.launch

class RefreshResultObserver(
        private val host: Fragment
) : SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {

    /**
     * Needs a PlanFragment host; any result other than RESULT_OK is ignored.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val fragment = host as PlanFragment
            UiUtils.showSnackbar(
                fragment.binding.parentLayout,
                fragment.getString(R.string.label_plan_updated),
                fragment.requireActivity(),
                R.color.green_color
            )
            fragment.refreshData()
        }
    }

    override fun onRefresh() {
        // onRefresh needs a FilterFragment host, so one instance serves only one of these
        // callbacks.
        val fragment = host as FilterFragment
        // The swipe spinner is cleared at once, while loading4 is set to true.
        fragment.binding.refreshLayout.isRefreshing = false
        val vm = fragment.viewModel
        vm.fetchActivities()
        vm.loading4.value = true
        vm.viewModelScope.launch { fetchActivityUsers(vm) }
    }
}
