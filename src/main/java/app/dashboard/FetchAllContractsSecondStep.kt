package app.dashboard

class FetchAllContractsSecondStep(
    private val viewModel: DashboardViewModel2
) {
    /**
     * Third identical pending-obligations step. It takes no arguments and returns the
     * result.
     */
    suspend operator fun invoke(): Boolean {
        return viewModel.loadPendingObligations()
    }
}
