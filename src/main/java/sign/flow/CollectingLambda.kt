/*
 * Applies the block to each value and emits the result downstream.
 */
package sign.flow

class CollectingLambda(
    private val block: suspend (Any?) -> Any?,
) {
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit(block(value))
    }
}
