package app.contract.viewmodel

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted Preferences snapshot to the value stored under [key].
class SuspendCollector<T>(
    val delegate: FlowCollector<T?>,
    val key: Preferences.Key<T>,
) : FlowCollector<Any?> {
    /**
     * Each value must be a Preferences snapshot or the cast throws; an absent key emits null.
     */
    override suspend fun emit(value: Any?) {
        delegate.emit(
            (value as Preferences).get(key)
        )
    }
}
