/*
 * Suspend function object that ignores its coroutine scope and runs the action only when the flag
 * is exactly true, skipping false and null.
 */
package app.contract.ui5

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ConditionalSuspendAction(
    private val action: () -> Unit,
    private val flag: MutableState<Boolean?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (flag.value == true) action()
    }
}
