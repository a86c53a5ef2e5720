/*
 * Copies each received query string into the activity view model's queryText.
 */
package app.chart.setup

class QueryObserver(
    private val fragment: ContractsFragment
) : (String) -> Unit {
    override fun invoke(query: String) {
        fragment.activityViewModel.queryText.value = query
    }
}
