package app.chart.setup

import contract.status.ContractStatuses

/**
 * Reloads upcoming renewals for the selected total-value type.
 */
internal class ToggleSessionState(private val fragment: ContractsFragment) {

    suspend operator fun invoke() {

        // Owners and members load without a user filter
        if (ContractStatuses.isContractOwner(fragment.contractsViewModel.statusMessage.value) || ContractStatuses.isMember(
                fragment.contractsViewModel.statusMessage.value
            )
        ) {
            // The value-type selection is passed without a null check, so a missing selection
            // still triggers a load.
            fragment.contractsViewModel.loadUpcomingRenewals(
                null,
                ContractsFragment.getSelectedApiValue(
                    fragment.valueTypeAdapter,
                    fragment.totalValueSpinner
                )
            )
        } else {
            // Other roles pass the email selected in the renewal spinner.
            fragment.contractsViewModel.loadUpcomingRenewals(
                fragment.getSelectedUserEmail(fragment.renewalSpinner),
                ContractsFragment.getSelectedApiValue(
                    fragment.valueTypeAdapter,
                    fragment.totalValueSpinner
                )
            )
        }

    }

}
