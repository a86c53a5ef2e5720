package app.contract.ui2

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.CollaboratorsLoader
import kotlinx.coroutines.launch

/**
 * Fragment result listener: on the first result it copies the contract ids
 * from the fragment arguments into the view model and starts loading.
 */
class ArgumentsLoader(val fragment: CollaboratorRefreshFragment) : (String, Bundle) -> Unit {

    override fun invoke(p1: String, p2: Bundle) {
        // The pending-refresh flag makes the load start once; later results are ignored.
        if (!fragment.hasPendingRefresh) {
            val arguments = fragment.getArguments()
            // Without arguments the flag stays false, so a later result can still start the load.
            if (arguments != null) {
                val viewModel = fragment.getViewModel()
                // Missing keys become empty strings rather than null.
                viewModel.selectedId = arguments.getString("CONTRACTAMENDMENTID") ?: ""
                viewModel.searchQuery = arguments.getString("CONTRACT API NAME") ?: ""
                viewModel.viewModelScope.launch {
                    CollaboratorsLoader(viewModel, viewModel.searchQuery, viewModel.selectedId).load() }
                fragment.hasPendingRefresh = true
            }
        }
    }
}
