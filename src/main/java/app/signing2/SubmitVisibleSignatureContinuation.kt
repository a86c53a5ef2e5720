/*
 * Holds the state of a suspended SignRepository.submitVisibleSignature call; on resume the outcome
 * goes into the result property, the label gets its sign bit and the method is re-entered with
 * this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signing2

import android.graphics.Bitmap
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SubmitVisibleSignatureContinuation(
    val owner: SignRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var signRepository: SignRepository? = null
    var result: Result<Any?> = Result.success(null)
    var fieldId: String? = null
    var signatureBitmap: Bitmap? = null
    var initialsBitmap: Bitmap? = null
    var recipients: List<*>? = null
    var requesterId: String? = null
    var documentId: String? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The qualifier is required because the parameter named result shadows the property of the
        // same name.
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.submitVisibleSignature(null, null, null, null, null, null, this)
    }
}
