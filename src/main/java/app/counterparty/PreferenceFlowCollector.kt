package app.counterparty

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Forwards the value stored under [key] from each preferences snapshot to [delegate]. */
internal class PreferenceFlowCollector<T>(
    private val delegate: FlowCollector<T?>,
    private val key: Preferences.Key<T>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key forwards null, so the delegate sees every snapshot, including ones without
        // the key.
        delegate.emit(value[key])
    }
}
