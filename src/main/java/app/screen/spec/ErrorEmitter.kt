/*
 * Holds a collector and a throwable, and emits that throwable as Resource.Error when asked.
 */
package app.screen.spec

import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitter(
    private val collector: FlowCollector<Resource<Any?>>,
    private val error: Throwable
) {
    suspend fun emitError() {
        collector.emit(Resource.Error(error))
    }
}
