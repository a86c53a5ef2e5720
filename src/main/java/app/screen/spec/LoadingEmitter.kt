/*
 * Sends a single Resource.Loading to the wrapped flow collector when asked.
 */
package app.screen.spec

import kotlinx.coroutines.flow.FlowCollector

class LoadingEmitter(private val collector: FlowCollector<Resource<Any?>>) {
    suspend fun emitLoading() {
        collector.emit(Resource.Loading)
    }
}
