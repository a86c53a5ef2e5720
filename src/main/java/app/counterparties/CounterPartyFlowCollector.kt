/*
 * Maps each upstream repository value through query with the stored mapper and forwards the result
 * to the wrapped collector.
 */
package app.counterparties

import kotlinx.coroutines.flow.FlowCollector
import repository.CounterPartyRepository

class CounterPartyFlowCollector<T>(
    val collector: FlowCollector<*>,
    val mapper: CounterPartyRepository.CounterPartyQuery
) : FlowCollector<T> {
    /**
     * A value that is not a CounterPartyRepository fails the cast.
     */
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        (this.collector as FlowCollector<Any?>).emit((value as CounterPartyRepository).query(this.mapper))
    }
}
