/*
 * Wraps each upstream value in Resource.Success as it is collected, while upstream exceptions
 * reach the collector unwrapped.
 */
package app.screen.spec

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResourceFlow(private val upstream: Flow<Any?>) : Flow<Resource<Any?>> {
    override suspend fun collect(collector: FlowCollector<Resource<Any?>>) {
        upstream.collect { value -> collector.emit(Resource.Success(value)) }
    }
}
