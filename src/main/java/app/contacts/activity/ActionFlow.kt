package app.contacts.activity

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Emits the value stored under the key for each Preferences snapshot
class ActionFlow<T>(
    private val upstream: FlowCollector<Any?>,
    private val action: Preferences.Key<T>,
) : FlowCollector<Any?> {
    /**
     * Each value must be Preferences or the cast throws. An absent key yields a null emission.
     */
    override suspend fun emit(value: Any?) {
        val input = value as Preferences
        val impl = input[action]
        upstream.emit(impl)
    }
}
