/*
 * Waits 500 ms, then posts the query to pendingCounterParties; cancelling the coroutine during the
 * wait posts nothing.
 */
package app.counterparties

import kotlinx.coroutines.delay

class SearchQueryDelay(
    private val fragment: PlanFragment,
    private val query: String
) {
    suspend fun execute() {
        delay(500L)
        fragment.viewModel.pendingCounterParties.value = query
    }
}
