/*
 * Wraps a SignerPairConsumer as a LiveData Observer and passes each changed value straight to it.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(
    val function: SignerPairConsumer
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two adapters are equal when they wrap the same function, which is why hashCode also comes
     * from that function.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override val functionDelegate: Function<*> get() = function

    override fun hashCode() = function.hashCode()
}
