/*
 * Forwards the value at one key from each preferences snapshot, or null if the key is absent, to a
 * wrapped string collector.
 */
package app.counterparties

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceKeyCollector(private val collector : FlowCollector<String?>,private val preferenceKey : Preferences.Key<String>) : FlowCollector<Preferences>{

    override suspend fun emit(value: Preferences) {
        collector.emit(value[preferenceKey])
    }
}
