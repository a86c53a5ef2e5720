/*
 * Gives each upload state a string, mostly PascalCase; NEW alone is all caps, and
 * PROTECTED_FILE_FAILURE maps to "ProtectedFileError" rather than its own name.
 */
package com.zoho.sign.sdk.extension

import androidx.annotation.Keep

@Keep
enum class DocumentUploadStatus(val status: String){
    UPLOADING("Uploading"),
    UPLOADED("Uploaded"),
    RETRY("Retry"),
    NEW("NEW"),
    NEWLY_UPLOADED("NewlyUploaded"),
    FAILURE("Failure"),
    PROTECTED_FILE_FAILURE("ProtectedFileError"),
    IS_REPLACED_DOCUMENT("IsReplacedDocument"),
    MAX_SIZE_EXCEEDS_FAILURE("MaxSizeExceedsFailure"),
    SINGLE_FILE_SIZE_EXCEEDS_FAILURE("SingleFileSizeExceedsFailure"),
    PENDING("Pending")
}
