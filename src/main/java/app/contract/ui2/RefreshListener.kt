package app.contract.ui2

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.contract.viewmodel.CollaboratorsLoader
import app.resources.AppResources
import com.zoho.contract.R
import kotlinx.coroutines.launch

/**
 * Pull-to-refresh listener for CollaboratorRefreshFragment: cancels the
 * spinner immediately, then either relaunches the CollaboratorsLoader with the
 * view model's current ids or shows the no-network toast.
 */
class RefreshListener(
    val fragment: CollaboratorRefreshFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // The spinner is stopped before the network check, so it never stays on, whether or not a
        // reload starts.
        fragment.binding.refreshLayout.setRefreshing(false)
        if (AppResources.isNetworkAvailable()) {
            val vm = fragment.getViewModel()
            // The reload reuses the search query and selected id that ArgumentsLoader stored in
            // the view model.
            vm.viewModelScope.launch {
                CollaboratorsLoader(vm, vm.searchQuery, vm.selectedId).load() }
        } else {
            val message = fragment.getString(R.string.noInternetMsg)
            Toast.makeText(
                fragment.requireContext(),
                message, Toast.LENGTH_LONG
            ).show()
        }
    }
}
