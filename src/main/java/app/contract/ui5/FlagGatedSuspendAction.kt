/*
 * Suspend function object that ignores its coroutine scope and calls the action only when the
 * nullable flag is true.
 */
package app.contract.ui5

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FlagGatedSuspendAction(
    private val action: () -> Unit,
    private val flag: MutableState<Boolean?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (flag.value == true) action()

    }
}
