package app.contract.ui2

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.fetchActivityUsers
import kotlinx.coroutines.launch

/**
 * The activity tab's "RefreshActivityPage" result listener: on the first result it reads the
 * contract's API name from the arguments, loads the activities and the users to filter by.
 */
class ArgumentsLoader3(private val fragment: FilterFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        if (fragment.loaded) return
        // Without arguments nothing loads and a later result can still start the load.
        val args = fragment.arguments ?: return
        val vm = fragment.viewModel
        vm.contractId = args.getString("CONTRACT API NAME")
        vm.fetchActivities()
        vm.viewModelScope.launch { fetchActivityUsers(vm) }
        fragment.loaded = true
    }
}
