/*
 * Starts CollectAccountOwner in the view model's scope, so the work outlives this call, which
 * returns as soon as it is launched.
 */
package app.contract.ui5

import androidx.lifecycle.viewModelScope
import app.contract.detail.CollectAccountOwner
import app.contract.detail.RecurringViewModel
import kotlinx.coroutines.launch

class ObligationLoadLambda(
    val viewModel: RecurringViewModel
) {
    suspend operator fun invoke() {
        viewModel.viewModelScope.launch(block = CollectAccountOwner(viewModel, null))
    }
}
