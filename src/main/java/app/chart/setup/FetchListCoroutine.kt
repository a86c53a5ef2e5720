/*
 * Loads contract activity for the selected statuses and activity period; a null period value is
 * sent as an empty string.
 */
package app.chart.setup

suspend fun fetchListCoroutine(fragment: ContractsFragment) {
    val viewModel = fragment.contractsViewModel
    val list = fragment.getSelectedStatuses()
    val apiValue = ContractsFragment.getSelectedApiValue(fragment.activityPeriodAdapter, fragment.activitySpinner)
    viewModel.loadContractsActivity(list, apiValue ?: "")
}
