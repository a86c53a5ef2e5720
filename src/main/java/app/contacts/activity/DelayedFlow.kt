package app.contacts.activity

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Emits the value stored under the key for each Preferences snapshot
class DelayedFlow<T>(
    private val upstream: FlowCollector<Any?>,
    private val action: Preferences.Key<T>,
) : FlowCollector<Any?> {
    /**
     * Throws ClassCastException for non-Preferences input. A missing key still emits, as null.
     */
    override suspend fun emit(value: Any?) {
        val input = value as Preferences
        val impl = input[action]
        upstream.emit(impl)
    }
}
