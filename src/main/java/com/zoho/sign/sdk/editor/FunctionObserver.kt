/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each onChanged value straight to it.
 */
package com.zoho.sign.sdk.editor

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: ((T) -> Unit)) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Exposing the lambda lets equals compare it with another FunctionAdapter's delegate, so a new
     * wrapper can match a registered one.
     */
    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    /**
     * Uses the lambda's hash so hashed collections agree with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
