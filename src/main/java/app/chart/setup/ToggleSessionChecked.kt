/*
 * Loads upcoming renewals for the period chosen in the total value spinner, with the scope set by
 * the status held in the shared reference. Non-owners load for the email chosen in the renewal
 * spinner.
 */
package app.chart.setup

import contract.status.ContractStatuses
import kotlin.jvm.internal.Ref

internal class ToggleSessionChecked(private val statusRef: Ref.ObjectRef<String>, private val fragment: ContractsFragment) {

    suspend operator fun invoke() {

        // Owners and members load without a user filter
        if (ContractStatuses.isContractOwner(statusRef.element) || ContractStatuses.isMember(
                statusRef.element
            )
        ) {
            // A missing value type still triggers a load, with an empty period.
            fragment.contractsViewModel.loadUpcomingRenewals(
                null,
                ContractsFragment.getSelectedApiValue(
                    fragment.totalValueAdapter,
                    fragment.totalValueSpinner
                ) ?: ""
            )
        } else {
            // Here the renewal spinner supplies the email; the period still falls back to an empty
            // string, so a load always runs.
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
