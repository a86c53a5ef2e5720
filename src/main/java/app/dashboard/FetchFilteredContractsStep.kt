package app.dashboard

class FetchFilteredContractsStep(
    private val viewModel: DashboardViewModel2
) {
    /**
     * Builds a new ContractFilterAll on each call and returns the result untyped.
     */
    suspend operator fun invoke(): Any? {
        return viewModel.loadApprovalContracts(ContractFilterAll())
    }
}
