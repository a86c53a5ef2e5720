/*
 * Runs one of two actions chosen by the integer type: a contract-detail reload that ends on page
 * 2, or clearing a flag and launching an onboarding load in the view model's scope.
 */
package app.approvals.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.R
import app.contract.detail.ContractApprovalViewModel
import app.dashboard.OnboardingViewModel
import app.dashboard.StartLoadLambda
import app.contract.ui4.showToast
import app.resources.AppResources
import errorhandling.ErrorViewModel
import kotlinx.coroutines.launch

class ActionRunner(
    val owner: ErrorViewModel,
    val target: Any?,
    val type: Int
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            // Type 0 casts owner to ContractApprovalViewModel and target to Context; any other
            // value casts target to MutableState<Boolean> and owner to OnboardingViewModel, so
            // arguments that do not match the type throw ClassCastException.
            0 ->
                if (AppResources.isNetworkAvailable) {
                    val vm = owner as ContractApprovalViewModel
                    vm.isSearchActive.value = false
                    vm.loadContractDetails()
                    vm.pageCount.value = 2
                } else {
                    showToast(target as Context, AppResources.getString(R.string.notice_no_internet))
                }
            else -> {
                (target as MutableState<Boolean>).value = false
                val vm = owner as OnboardingViewModel
                vm.viewModelScope.launch(block = StartLoadLambda(vm))
            }
        }
    }
}
