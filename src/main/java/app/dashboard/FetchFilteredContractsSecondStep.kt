package app.dashboard

class FetchFilteredContractsSecondStep(
    private val viewModel: DashboardViewModel2
) {
    /**
     * Third filter variant, with an empty success callback passed to the same loader.
     */
    suspend operator fun invoke(): Boolean {
        return viewModel.loadApprovalContracts { }
    }
}
