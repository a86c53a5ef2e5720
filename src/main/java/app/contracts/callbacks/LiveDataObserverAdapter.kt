/*
 * Adapts a plain function to a LiveData Observer and forwards each changed value to it.
 */
package app.contracts.callbacks

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Two adapters wrapping the same function compare equal and share a hashCode, so a new adapter
     * matches one already registered.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.functionDelegate

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int =
        functionDelegate.hashCode()
}
