/*
 * Holds the paused state of AuthRepository.fetchDefault3 and resumes it by calling fetchDefault3
 * again, which takes no argument besides this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth5

import app.core.ContinuationSink
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the suspended state of [AuthRepository.fetchDefault3] and resumes it.
 */
class FetchDefault3Continuation(@JvmField val owner: AuthRepository, completion: ContinuationImpl?)
    : ContinuationImpl(completion) {
    @JvmField var flow: ContinuationSink? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is internal to the standard library, which the file-level suppression
        // permits; it holds the success value or the failure object as is.
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.fetchDefault3(this)
    }
}
