/*
 * Maps each Preferences snapshot to the value stored under one key and forwards it, or null when
 * the key is missing.
 */
package app.contacts.activity

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FetchCollector<T>(
    private val downstream: FlowCollector<T?>,
    private val request: Preferences.Key<T>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val item = value[request]
        downstream.emit(item)
    }
}
