/*
 * The same forwarding observer, but fixed to Any?, so the lambda gets untyped values and must cast
 * them.
 */
package com.zoho.sign.sdk.editor

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LifecycleFunctionObserver(private val function: ((Any?) -> Unit)) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Exposes the lambda, which is what equals compares against.
     */
    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    /**
     * Follows the lambda's hash to stay consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
