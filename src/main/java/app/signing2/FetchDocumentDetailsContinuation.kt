/*
 * Carries the state of a suspended SignRepository.fetchDocumentDetails call; each resume records
 * the outcome, flags the label and re-enters fetchDocumentDetails with this object as
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signing2

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchDocumentDetailsContinuation(
    val owner: SignRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var repository: SignRepository? = null
    var resumeResult: Result<Any?> = Result.success(null)
    var requestId: String? = null
    var documentId: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeResult = result
        label = label or Integer.MIN_VALUE
        // The value argument is null and this object is passed as the continuation.
        return owner.fetchDocumentDetails(null, this)
    }
}
