/*
 * Adapts a typed collector to a preferences flow by pulling one key out of each Preferences
 * snapshot before passing it on.
 */
package app.contract.detail

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector<T>(
    private val collector: FlowCollector<T>,
    private val featureKey: Preferences.Key<*>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as Preferences)[featureKey] as T)
    }
}
