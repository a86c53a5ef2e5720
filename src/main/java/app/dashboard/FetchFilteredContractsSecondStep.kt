package app.dashboard

class FetchFilteredContractsSecondStep(
    private val viewModel: DashboardViewModel2
) {
    /**
     * Third filter variant, with a fresh ContractFilterClosed passed to the same loader.
     */
    suspend operator fun invoke(): Any? {
        return viewModel.loadApprovalContracts(ContractFilterClosed())
    }
}
