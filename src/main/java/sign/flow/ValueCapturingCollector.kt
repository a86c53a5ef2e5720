package sign.flow

import kotlin.jvm.internal.Ref
import sign.flow.internal.FlowAbortException

class ValueCapturingCollector(
    private val result: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Stored before the throw so whoever catches the abort reads the captured value.
        result.element = value
        // Stops the collection after the first value
        throw FlowAbortException(this)
    }
}
