/*
 * Waits 500 ms, then passes the stored text to searchQuery; cancelling during the wait skips it.
 */
package app.contract.ui

import kotlinx.coroutines.delay

class DelayedValuePoster(private val viewModel: ContractSearchFragment, private val value: String) {

    suspend fun post() {
        delay(500L)
        viewModel.getViewModel().searchQuery.k(value)
    }
}
