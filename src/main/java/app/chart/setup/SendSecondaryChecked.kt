/*
 * Performs the same filtered pending-status reload, but the role check reads the status held in
 * the shared reference instead of the view model's status message. The caller therefore controls
 * which status decides the scope, and non-owners send the email picked in the contracts spinner.
 */
package app.chart.setup

import contract.status.ContractStatuses
import kotlin.jvm.internal.Ref

/**
 * The reference's element is read on every call, so changing it between calls changes the branch
 * taken.
 */
internal class SendSecondaryChecked(private val statusRef: Ref.ObjectRef<String>, private val fragment: ContractsFragment) {

    suspend operator fun invoke() {
        // Owners and members load without a user filter
        if (ContractStatuses.isContractOwner(statusRef.element) || ContractStatuses.isMember(
                statusRef.element
            )
        ) {
            val pendingStatusFilter =
                ContractsFragment.getSelectedApiValue(fragment.pendingAdapter, fragment.pendingSpinner)

            // A missing pending value skips the load.
            pendingStatusFilter?.let {
                fragment.contractsViewModel.loadContractsStatusFiltered(
                    null,
                    it
                )
            }
        } else {
            val pendingStatusFilter =
                ContractsFragment.getSelectedApiValue(fragment.pendingAdapter, fragment.pendingSpinner)

            pendingStatusFilter?.let {
                val pendingUserEmail = fragment.getSelectedUserEmail(fragment.contractsSpinner)
                fragment.contractsViewModel.loadContractsStatusFiltered(
                    pendingUserEmail,
                    it
                )
            }
        }
    }

}
