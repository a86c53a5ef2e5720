/*
 * Reloads contract status for the period picked in the status period spinner. The role read from
 * the view model's status message decides whether the email picked in the user spinner is sent
 * with the request or left out.
 */
package app.chart.setup

import contract.status.ContractStatuses

internal class SendPrimaryAction(private val fragment: ContractsFragment) {

    suspend operator fun invoke() {

        val viewModel = fragment.contractsViewModel

        // Owners and members load without a user filter
        if (ContractStatuses.isContractOwner(fragment.contractsViewModel.statusMessage.value) || ContractStatuses.isMember(
                fragment.contractsViewModel.statusMessage.value
            )
        ) {
            val statusFilter =
                ContractsFragment.getSelectedApiValue(fragment.statusPeriodAdapter, fragment.statusPeriodSpinner)

            // Without a selected period nothing is loaded.
            statusFilter?.let {
                viewModel.loadContractsStatus(
                    null,
                    it
                )
            }
        } else {
            val statusFilter =
                ContractsFragment.getSelectedApiValue(fragment.statusPeriodAdapter, fragment.statusPeriodSpinner)

            statusFilter?.let {
                // The email is read only after a period is known to exist.
                val userEmail = fragment.getSelectedUserEmail(fragment.userSpinner)
                viewModel.loadContractsStatus(
                    userEmail,
                    it
                )
            }
        }

    }

}
