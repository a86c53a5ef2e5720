/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each value to it, with equality
 * and hash taken from the wrapped function.
 */
package com.zoho.sign.sdk.creator

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    /**
     * Matches any Observer that is also a FunctionAdapter delegating to the same function object.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> &&
        other is FunctionAdapter &&
        this.function == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = this.function
    override fun hashCode(): Int = function.hashCode()
}
