/*
 * Holds the paused state of AuthRepository.fetchByCode and resumes it: invokeSuspend stores the
 * incoming value, marks label, and calls fetchByCode again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth5

import app.core.ContinuationSink
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the suspended state of [AuthRepository.fetchByCode] and resumes it.
 */
class FetchByCodeContinuation(@JvmField val owner: AuthRepository, completion: ContinuationImpl?)
    : ContinuationImpl(completion) {
    @JvmField var flow: ContinuationSink? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing in Int.MIN_VALUE sets only the sign bit and keeps label's lower 31 bits as they
        // were.
        label = label or Int.MIN_VALUE
        return owner.fetchByCode(null, null, this)
    }
}
