package app.dashboard

class FetchAllContractsStep(
    private val viewModel: DashboardViewModel2
) {
    /**
     * Takes no arguments and returns loadPendingObligations' result typed as Any?.
     */
    suspend operator fun invoke(): Any? {
        return viewModel.loadPendingObligations()
    }
}
