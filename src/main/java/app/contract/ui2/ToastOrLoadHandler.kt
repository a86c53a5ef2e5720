package app.contract.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.counterparties.PlanFragment
import app.counterparty.deleteCounterPartyAllContract
import app.ui3.UiUtils
import kotlinx.coroutines.launch

// Any kind other than 0 reloads the plan list once confirmed.
class ToastOrLoadHandler(
    private val fragment: Fragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            else -> {
                // Any other kind expects a Boolean and a PlanFragment. False leaves the search
                // field and list untouched.
                val isConfirmed = arg as Boolean
                if (!isConfirmed) return
                val planFragment = fragment as PlanFragment
                UiUtils.hideKeyboard(planFragment)
                val binding = planFragment.binding
                binding.searchInput.clearFocus()
                val viewModel = planFragment.viewModel
                val selectedName = planFragment.selectedName
                // Set before the launch, so the loading state is in place before the coroutine's
                // first step runs.
                viewModel.loadingStatus.value = "Loading"
                viewModel.viewModelScope.launch { deleteCounterPartyAllContract(viewModel, selectedName) }
                planFragment.viewModel.isCountriesLoaded.value = false
            }
        }
    }
}
