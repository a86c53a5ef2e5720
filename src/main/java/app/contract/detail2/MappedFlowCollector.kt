/*
 * Adapts a string collector to a stream of preference snapshots by reading one string key from
 * each snapshot and forwarding it.
 */
package app.contract.detail2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector(
    private val upstream: FlowCollector<String?>,
    private val keyMapper: Preferences.Key<String>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A snapshot without the key yields null, which is still forwarded.
        val mapped: String? = value[keyMapper]
        upstream.emit(mapped)
    }
}
