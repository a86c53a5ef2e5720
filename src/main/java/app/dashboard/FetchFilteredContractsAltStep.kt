package app.dashboard

class FetchFilteredContractsAltStep(
    private val viewModel: DashboardViewModel2
) {
    /**
     * Same loader as FetchFilteredContractsStep, with an empty success callback.
     */
    suspend operator fun invoke(): Boolean {
        return viewModel.loadApprovalContracts { }
    }
}
