/*
 * Reloads contract status for the chosen period and the user spinner's email, with no owner or
 * member check.
 */
package app.chart.setup

internal class SendPrimaryFallback(private val fragment: ContractsFragment) {

    suspend operator fun invoke() {
        val statusFilter =
            ContractsFragment.getSelectedApiValue(fragment.statusPeriodAdapter, fragment.statusPeriodSpinner)


        // If no period is selected, no request is made.
        statusFilter?.let {
            val userEmail = fragment.getSelectedUserEmail(fragment.userSpinner)
            fragment.contractsViewModel.loadContractsStatus(
                userEmail,
                it
            )
        }
    }

}
