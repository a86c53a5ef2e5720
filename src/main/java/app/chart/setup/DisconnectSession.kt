/*
 * Suspends while the fragment's view model loads pending obligations.
 */
package app.chart.setup

internal class DisconnectSession(private val fragment: ContractsFragment) {

    suspend operator fun invoke() {
        fragment.contractsViewModel.loadPendingObligations()

    }

}
