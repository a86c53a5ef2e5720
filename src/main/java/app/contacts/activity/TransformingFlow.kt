package app.contacts.activity

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Emits the value stored under the key for each Preferences snapshot
class TransformingFlow<T>(
    private val upstream: FlowCollector<Any?>,
    private val action: Preferences.Key<T>,
) : FlowCollector<Any?> {
    /**
     * A value that is not Preferences throws ClassCastException. A missing key emits null instead
     * of being skipped.
     */
    override suspend fun emit(value: Any?) {
        val input = value as Preferences
        val impl = input[action]
        upstream.emit(impl)
    }
}
