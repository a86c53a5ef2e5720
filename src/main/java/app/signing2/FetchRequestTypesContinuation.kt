/*
 * Holds the state of a suspended SignRepository.saveTemplate call: each resume records the
 * outcome, flags the label and re-enters saveTemplate with this object as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signing2

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchRequestTypesContinuation(
    val owner: SignRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    /**
     * Of these slots, invokeSuspend writes only resumeResult; the rest keep their null or false
     * defaults unless the re-entered method sets them.
     */
    var signRepository: SignRepository? = null
    var domainList: List<*>? = null
    var requestTypes: ArrayList<*>? = null
    var message: String? = null
    var isSuccess: Boolean = false
    var resumeResult: Result<Any?> = Result.success(null)
    var requestBody: Any? = null
    var response: Any? = null
    var headers: java.util.LinkedHashMap<*, *>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeResult = result
        label = label or Integer.MIN_VALUE
        return owner.saveTemplate(null, null, null, null, null, null, false, this)
    }
}
