package app.dashboard

class FetchAllContractsSecondStep(
    private val viewModel: DashboardViewModel2
) {
    /**
     * Third identical pending-obligations step. It takes no arguments and returns an untyped
     * result.
     */
    suspend operator fun invoke(): Any? {
        return viewModel.loadPendingObligations()
    }
}
