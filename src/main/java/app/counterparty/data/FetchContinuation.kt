/*
 * Resumes CounterpartyRepositoryImpl.getBankStatus. It keeps the incoming Result, sets the label's
 * top bit and calls getBankStatus again, passing null for both of its other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.counterparty.data

import app.network.ApiCallResult
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FetchContinuation(
    private val paymentProcessor: CounterpartyRepositoryImpl,
    continuation: ContinuationImpl?
): ContinuationImpl(continuation) {
    var result: Result<Any?>? = null
    var state: ApiCallResult<BankStatus?>? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Mark as resumed before re-entering the suspend function
        label = label or Int.MIN_VALUE
        // The call's value is returned unchanged: either the final result, or COROUTINE_SUSPENDED
        // if the call suspends again.
        val hashtable = paymentProcessor.getBankStatus(null, null, this)
        return hashtable
    }
}
