/*
 * Turns a collector of one value into a collector of Preferences, emitting that key's value, or
 * null when the key is absent.
 */
package app.counterparties

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T>(
    private val upstream: FlowCollector<T?>,
    private val request: Preferences.Key<T>
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        val value = preferences[request]
        upstream.emit(value)
    }
}
