/*
 * Suspending effect that shows or hides a modal bottom sheet from a nullable flag read when it
 * runs.
 */
package app.approvals.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class FlagDispatchLambda(
    private val renewalHandler: ModalBottomSheetState,
    private val branchState: MutableState<Boolean?>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * show and hide are suspending calls, so this returns only after the sheet call finishes or
     * the coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val flag = branchState.value
        // Anything other than an explicit true takes the second branch
        if (flag == true) renewalHandler.show() else renewalHandler.hide()
    }
}
