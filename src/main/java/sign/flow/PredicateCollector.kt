/*
 * Keeps the first value the predicate accepts in result and throws FlowAbortException to stop
 * emission; rejected values change nothing.
 */
package sign.flow

import kotlin.jvm.internal.Ref
import predicate.ValueFilter.PredicateFn
import sign.flow.internal.FlowAbortException

class PredicateCollector(
    private val predicate: PredicateFn,
    private val result: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            result.element = value
            throw FlowAbortException(this)
        }
    }
}
