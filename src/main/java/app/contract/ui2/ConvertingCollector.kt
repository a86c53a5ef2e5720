/*
 * Adapts a stream of Preferences snapshots into a stream of one key's value, forwarding null
 * whenever that key is unset.
 */
package app.contract.ui2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ConvertingCollector<T>(
        private val downstream: FlowCollector<T?>,
        private val transform: Preferences.Key<T>
): FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[transform])
    }
}
