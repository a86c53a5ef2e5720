/*
 * Suspending effect that, only when branchState is exactly true, calls onTrue or onFalse according
 * to flagState.
 */
package app.approvals.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ToggleBranchLambdaOne(
    private val onTrue: () -> Unit,
    private val onFalse: () -> Unit,
    private val branchState: MutableState<Boolean?>,
    private val flagState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A false or null branchState makes the effect do nothing, and neither callback runs.
        if (branchState.value == true) {
            if (flagState.value) onTrue() else onFalse()
        }
    }
}
