/*
 * Reloads the filtered contract status for the value picked in the pending spinner. The role read
 * from the view model's status message decides whether the request carries no user or the email
 * picked in the contracts spinner.
 */
package app.chart.setup

import contract.status.ContractStatuses

internal class SendSecondaryAction(private val fragment: ContractsFragment) {

    suspend operator fun invoke() {


        val viewModel = fragment.contractsViewModel
        // Owners and members load without a user filter
        if (ContractStatuses.isContractOwner(fragment.contractsViewModel.statusMessage.value) || ContractStatuses.isMember(
                fragment.contractsViewModel.statusMessage.value
            )
        ) {
            val pendingStatusFilter =
                ContractsFragment.getSelectedApiValue(fragment.pendingAdapter, fragment.pendingSpinner)

            // When the pending spinner yields no value, no load happens in either branch.
            pendingStatusFilter?.let {
                viewModel.loadContractsStatusFiltered(
                    null,
                    it
                )
            }
        } else {
            val pendingStatusFilter =
                ContractsFragment.getSelectedApiValue(fragment.pendingAdapter, fragment.pendingSpinner)

            pendingStatusFilter?.let {
                // The email comes from the contracts spinner, not the user spinner.
                val pendingUserEmail = fragment.getSelectedUserEmail(fragment.contractsSpinner)
                viewModel.loadContractsStatusFiltered(
                    pendingUserEmail,
                    it
                )
            }
        }

    }

}
