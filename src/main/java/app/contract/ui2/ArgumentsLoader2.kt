/*
 * Copies the obligation screen's arguments into its view model once per fragment, then starts
 * loading.
 */
package app.contract.ui2

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.resources.AppResources
import app.contract.viewmodel.loadCategories
import app.contract.viewmodel.FetchWithLoadingJob
import kotlinx.coroutines.launch

class ArgumentsLoader2(private val fragment: ObligationFragment) : (String, Bundle) -> Unit {

    override fun invoke(p1: String, bundle: Bundle) {
        // The flag is set only at the end, so missing arguments return early and a later result
        // can retry.
        if (fragment.argumentsLoaded) return
        val args = fragment.arguments ?: return
        val vm = fragment.viewModel
        vm.ownerId = args.getString("CONTRACTAMENDMENTID") ?: ""
        vm.contractId = args.getString("CONTRACT API NAME") ?: ""
        args.getString("CONTRACT_OWNER_NAME")
        // Offline, both loads are skipped but refresh() still runs.
        if (AppResources.isNetworkAvailable()) {
            vm.loadingStatus.value = "Loading"
            vm.viewModelScope.launch { loadCategories(vm) }
            vm.viewModelScope.launch { FetchWithLoadingJob(vm)() }
        }
        vm.refresh()
        fragment.argumentsLoaded = true
    }
}
