/*
 * Stores the first value the suspending predicate accepts in result, then throws
 * FlowAbortException so emission stops there.
 */
package sign.flow

import kotlin.jvm.internal.Ref
import sign.flow.internal.FlowAbortException

class TakeWhileCollector(
    private val predicate: suspend (Any?) -> Boolean,
    private val result: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            result.element = value
            throw FlowAbortException(this)
        }
    }
}
