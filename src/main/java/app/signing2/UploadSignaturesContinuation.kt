/*
 * Holds the state of a suspended SignRepository.uploadSignatures call, including multipart file
 * parts and bitmaps; on resume it saves the outcome, flags the label and re-enters
 * uploadSignatures.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signing2

import android.graphics.Bitmap
import app.web.MultipartContent
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UploadSignaturesContinuation(
    val owner: SignRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var repository: SignRepository? = null
    var signColors: MultipartContent.FilePart? = null
    var initialsColors: MultipartContent.FilePart? = null
    var stampColors: MultipartContent.FilePart? = null
    var resultHolder: Any? = null
    var requestId: String? = null
    var resumeResult: Any? = null
    var resumeResult2: Result<Any?> = Result.success(null)
    var documentId: String? = null
    var signBitmap: Bitmap? = null
    var initialsBitmap: Bitmap? = null
    var token: String? = null
    var name: String? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeResult2 = result
        label = label or Integer.MIN_VALUE
        // Seven null value arguments, then this continuation.
        return owner.uploadSignatures(null, null, null, null, null, null, null, this)
    }
}
