package app.contacts.activity

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Emits the value stored under the key for each Preferences snapshot
class ResultMappingFlow<T>(
    private val upstream: FlowCollector<Any?>,
    private val action: Preferences.Key<T>,
) : FlowCollector<Any?> {
    /**
     * Casts every value to Preferences, which throws otherwise. An absent key is passed downstream
     * as null.
     */
    override suspend fun emit(value: Any?) {
        val input = value as Preferences
        val impl = input[action]
        upstream.emit(impl)
    }
}
