/*
 * Loads the total contract value for the selected user filter, or for an empty string.
 */
package app.chart.setup

suspend fun persistCoroutine(fragment: ContractsFragment) {
    val viewModel = fragment.contractsViewModel
    val apiValue = ContractsFragment.getSelectedApiValue(fragment.totalValueAdapter, fragment.userSpinner)
    viewModel.loadTotalContractValue(apiValue ?: "")
}
