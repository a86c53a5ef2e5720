package app.dashboard

class FetchFilteredContractsStep(
    private val viewModel: DashboardViewModel2
) {
    /**
     * Calls loadApprovalContracts with an empty success callback and returns its result.
     */
    suspend operator fun invoke(): Boolean {
        return viewModel.loadApprovalContracts { }
    }
}
