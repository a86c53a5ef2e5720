/*
 * Resume point for AuthRepository.exchangeAuthCodeForUser: each invokeSuspend saves the incoming
 * result, sets label's sign bit, then calls that method with two nulls and this object as
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth5

import app.common.ContinuationSink
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeStep31(
    val owner: AuthRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    
    var continuation: ContinuationSink? = null
    /**
     * Starts as success(null); each resume overwrites it with the delivered value or failure.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit tells the owner's state machine that this call resumes it
        this.label = this.label or Integer.MIN_VALUE
        return owner.exchangeAuthCodeForUser(null, null, this)
    }
}
