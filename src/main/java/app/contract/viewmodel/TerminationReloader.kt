/*
 * Submits and refreshes the current contract, then reloads it together with its amendment id.
 */
package app.contract.viewmodel

class TerminationReloader(private val viewModel: ContractViewModel2) {
    suspend fun reload() {
        viewModel.submitAndRefresh(viewModel.contractId)
        viewModel.reloadAfterAction(viewModel.contractId, viewModel.amendmentId)
    }
}
