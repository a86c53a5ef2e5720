/*
 * Forwards downstream the value under one key from each Preferences snapshot it receives, or null
 * when that key is absent.
 */
package app.contacts.activity

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class RefreshCollector<T>(
    private val downstream: FlowCollector<T?>,
    private val request: Preferences.Key<T>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val item = value[request]
        downstream.emit(item)
    }
}
