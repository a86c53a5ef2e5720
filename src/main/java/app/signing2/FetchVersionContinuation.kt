/*
 * Holds the state of a suspended SignRepository.fetchVersion call; on each resume it stores the
 * outcome, marks the label with its sign bit and re-enters fetchVersion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signing2

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchVersionContinuation(
    val owner: SignRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var repository: SignRepository? = null
    var resumeResult: Result<Any?> = Result.success(null)
    var requestId: Any? = null
    var documentId: String? = null
    var token: String? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeResult = result
        label = label or Integer.MIN_VALUE
        // Both value arguments are null; this object is the continuation.
        return owner.fetchVersion(null, null, this)
    }
}
