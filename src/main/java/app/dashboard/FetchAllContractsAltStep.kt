/*
 * Returns the Boolean result of the view model's pending-obligations loader.
 */
package app.dashboard

class FetchAllContractsAltStep(
    private val viewModel: DashboardViewModel2
) {
    suspend operator fun invoke(): Boolean {
        return viewModel.loadPendingObligations()
    }
}
