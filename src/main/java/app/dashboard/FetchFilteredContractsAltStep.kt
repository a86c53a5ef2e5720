package app.dashboard

class FetchFilteredContractsAltStep(
    private val viewModel: DashboardViewModel2
) {
    /**
     * Same loader as FetchFilteredContractsStep, but with a fresh ContractFilterOpen.
     */
    suspend operator fun invoke(): Any? {
        return viewModel.loadApprovalContracts(ContractFilterOpen())
    }
}
