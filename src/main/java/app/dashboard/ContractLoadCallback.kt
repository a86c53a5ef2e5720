package app.dashboard

// Callback passed to eventAdapter so it can trigger contract loading
class ContractLoadCallback(private val viewModel: CalendarDetailViewModel) : (String, Int) -> Unit {
    override fun invoke(contractApiName: String, contractType: Int) {
        // Argument order is swapped here because loadContracts takes the type first.
        viewModel.loadContracts(contractType, contractApiName)
    }
}
