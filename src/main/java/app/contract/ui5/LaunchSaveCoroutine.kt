/*
 * Suspend function object that launches a new coroutine in its own stored scope, not the scope
 * passed in, and returns without waiting for that work.
 */
package app.contract.ui5

import U.N2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSaveCoroutine(
    private val scope: CoroutineScope,
    private val repository: N2_2,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.launch {
            repository.b.b(key)
        }
    }
}
