/*
 * Suspend-resume holder tied to a SendFeedbackForegroundService; the suppressions let it extend
 * the internal ContinuationImpl, and each resume stores the result, sets the top bit of label,
 * then passes itself to SendFeedbackForegroundService.a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback

import com.zoho.zennonix.feedback.SendFeedbackForegroundService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FeedbackServiceContinuation(
    val service: SendFeedbackForegroundService,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return SendFeedbackForegroundService.a(service, this)
    }
}
