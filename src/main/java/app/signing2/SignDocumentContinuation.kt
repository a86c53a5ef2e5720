/*
 * Holds the state of a suspended SignRepository.signDocument call, including bitmaps, lists and
 * boolean flags; on resume it stores the outcome, flags the label and re-enters signDocument with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signing2

import android.graphics.Bitmap
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SignDocumentContinuation(
    val owner: SignRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var repository: SignRepository? = null
    var resumeResult: Result<Any?> = Result.success(null)
    var requestId: Any? = null
    var documentId: String? = null
    var name: String? = null
    var recipients: List<*>? = null
    var fieldValues: Map<*, *>? = null
    var fields: List<*>? = null
    var pages: List<*>? = null
    var token: String? = null
    var signBitmap: Bitmap? = null
    var initialsBitmap: Bitmap? = null
    var assignToOthers: Boolean = false
    var skipSigning: Boolean = false
    var downloadEnabled: Boolean = false
    var emailEnabled: Boolean = false
    var redirectAllowed: Boolean = false
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeResult = result
        label = label or Integer.MIN_VALUE
        // Here the continuation is the eleventh argument, followed by five false flags, so the
        // order differs from the other re-entry calls in this package.
        return owner.signDocument(
            null, null, null, null, null, null,
            null, null, null, null, this, false, false, false, false, false
        )
    }
}
