/*
 * Calls the view model's loadApprovalCycles and then fetchCycles for its contractId, both with the
 * id of the second workflow spinner item.
 */
package app.contract.viewmodel

class LoadContractAndObligationsJob(
    private val viewModel: ApprovalViewModel
) {

    suspend operator fun invoke() {

        viewModel.loadApprovalCycles(
            viewModel.contractId,
            viewModel.workflowSpinnerItems[1].id
        )

        viewModel.fetchCycles(
            viewModel.contractId,
            viewModel.workflowSpinnerItems[1].id
        )
    }
}
