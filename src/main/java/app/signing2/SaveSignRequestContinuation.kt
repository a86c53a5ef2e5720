/*
 * Holds the state of a suspended SignRepository.submitSignature call; on resume it saves the
 * outcome, flags the label and re-enters submitSignature with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signing2

import android.graphics.Bitmap
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SaveSignRequestContinuation(
    val owner: SignRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var repository: SignRepository? = null
    /**
     * Distinct from resumeResult: the invokeSuspend parameter shadows this property, so the
     * assignment below never touches it.
     */
    var result: Any? = null
    var requestId: String? = null
    var documentId: String? = null
    var signatureBitmap: Any? = null
    var initialsBitmap: Any? = null
    var recipients: Any? = null
    var fields: Any? = null
    var signBitmap: Bitmap? = null
    var initialsImage: Bitmap? = null
    var pages: List<*>? = null
    var name: String? = null
    var email: String? = null
    var token: String? = null
    var stampBitmap: Bitmap? = null
    var thumbBitmap: Bitmap? = null
    var assignToOthers: Boolean = false
    var skipSigning: Boolean = false
    var downloadEnabled: Boolean = false
    var emailEnabled: Boolean = false
    var errorCode: Int = 0
    var resumeResult: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeResult = result
        // Sign bit over the stage number, e.g. stage 3 becomes 0x80000003, which reads as a
        // negative Int.
        label = label or Integer.MIN_VALUE
        // Twenty value arguments of null, false or 0 precede this continuation.
        return owner.submitSignature(
            null, null, false, null, null, null,
            null, null, null, null, false,
            null, 0, null, null, null, false, false, null, null, this
        )
    }
}
