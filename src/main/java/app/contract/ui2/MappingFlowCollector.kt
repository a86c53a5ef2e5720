/*
 * Adapts a collector of single values into a collector of Preferences snapshots by reading one key
 * from each.
 */
package app.contract.ui2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector<T>(private val upstream: FlowCollector<T>, private val mapper: Preferences.Key<T>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        upstream.emit(value[mapper] as T)
    }
}
