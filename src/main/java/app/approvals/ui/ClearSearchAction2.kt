/*
 * Builds a no-argument callback that sets the view model's query to an empty string and then
 * lowers both boolean flags it was given.
 */
package app.approvals.ui

import androidx.compose.runtime.MutableState
import app.contract.detail.ContractApprovalViewModel

/** Clears the query and the search flag. */
class ClearSearchAction2(
    private val viewModel: ContractApprovalViewModel,
    private val searchBarState: MutableState<Boolean>,
    private val queryState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.searchQuery.value = ""
        queryState.value = false
        searchBarState.value = false
    }
}
