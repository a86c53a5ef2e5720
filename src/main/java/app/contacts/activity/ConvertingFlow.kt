package app.contacts.activity

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Emits the value stored under the key for each Preferences snapshot
class ConvertingFlow<T>(
    private val upstream: FlowCollector<Any?>,
    private val action: Preferences.Key<T>,
) : FlowCollector<Any?> {
    /**
     * Casts the value to Preferences, which throws on other types. Emits null when the key is
     * absent.
     */
    override suspend fun emit(value: Any?) {
        val input = value as Preferences
        val impl = input[action]
        upstream.emit(impl)
    }
}
