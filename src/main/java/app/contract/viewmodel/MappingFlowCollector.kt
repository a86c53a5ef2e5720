package app.contract.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Passes on the value stored under the key in each emitted preferences snapshot
internal class MappingFlowCollector<T>(
    private val downstream: FlowCollector<T?>,
    private val key: i2.g_2.a_2<T>
) : FlowCollector<i2.g_2> {

    override suspend fun emit(value: i2.g_2) {
        val mapped = value.b(key)
        // Every snapshot is forwarded one for one, including a null result; nothing is filtered or
        // deduplicated.
        downstream.emit(mapped)
    }
}
