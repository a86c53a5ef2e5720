package app.dashboard

class FetchAllContractsStep(
    private val viewModel: DashboardViewModel2
) {
    /**
     * Takes no arguments and returns loadPendingObligations' result.
     */
    suspend operator fun invoke(): Boolean {
        return viewModel.loadPendingObligations()
    }
}
