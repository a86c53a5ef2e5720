/*
 * Adapts a Preferences flow to a string flow by forwarding only the featureKey entry, or null when
 * it is absent, to the wrapped collector.
 */
package app.contract.detail

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FeatureKeyCollector(
    private val collector: FlowCollector<String?>,
    private val featureKey: Preferences.Key<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[featureKey])
    }

}
