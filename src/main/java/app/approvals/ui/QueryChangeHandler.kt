/*
 * Copies each new search text straight into the view model's query state.
 */
package app.approvals.ui

import app.contract.detail.ContractApprovalViewModel

class QueryChangeHandler(
    private val viewModel: ContractApprovalViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.searchQuery.value = it
    }
}
