/*
 * Suspend block that copies state.j() into viewModel.selectedIndex, but only when state.j.a()
 * returns false.
 */
package app.contract.ui5

import app.contract.detail.RecurringViewModel

class StatusSyncLambda(
    val state: L.b_2,    val viewModel: RecurringViewModel
) : suspend (Lc.H_2) -> Unit {
    override suspend fun invoke(scope: Lc.H_2) {
        val isDifferent = !state.j.a()
        if (isDifferent) {
            val selectedStatusIndex = state.j()
            viewModel.selectedIndex.value = selectedStatusIndex
        }
    }
}
