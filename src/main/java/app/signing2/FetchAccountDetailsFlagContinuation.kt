/*
 * Holds the state of a suspended SignRepository.fetchAccountDetailsFlag call; on each resume it
 * stores the outcome, flags the label and re-enters that method with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signing2

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchAccountDetailsFlagContinuation(
    val owner: SignRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var repository: SignRepository? = null
    var requestId: Any? = null
    var isEnabled: Boolean = false
    var token: String? = null
    var resumeResult: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeResult = result
        // Sets the sign bit over the stage number: stage 1 becomes 0x80000001, a negative Int.
        label = label or Integer.MIN_VALUE
        return owner.fetchAccountDetailsFlag(null, false, this)
    }
}
