/*
 * Loads upcoming renewals for the period chosen in the total value spinner, with the user scope
 * taken from the view model's current status message. Non-owners load for the email picked in the
 * renewal spinner.
 */
package app.chart.setup

import contract.status.ContractStatuses

internal class ToggleSessionState(private val fragment: ContractsFragment) {

    suspend operator fun invoke() {

        // Owners and members load without a user filter
        if (ContractStatuses.isContractOwner(fragment.contractsViewModel.statusMessage.value) || ContractStatuses.isMember(
                fragment.contractsViewModel.statusMessage.value
            )
        ) {
            // A missing value-type selection still triggers a load, with an empty period.
            fragment.contractsViewModel.loadUpcomingRenewals(
                null,
                ContractsFragment.getSelectedApiValue(
                    fragment.totalValueAdapter,
                    fragment.totalValueSpinner
                ) ?: ""
            )
        } else {
            // Both branches always issue a load; only the user argument differs, and here it comes
            // from the renewal spinner.
            fragment.contractsViewModel.loadUpcomingRenewals(
                fragment.getSelectedUserEmail(fragment.renewalSpinner),
                ContractsFragment.getSelectedApiValue(
                    fragment.totalValueAdapter,
                    fragment.totalValueSpinner
                ) ?: ""
            )
        }

    }

}
