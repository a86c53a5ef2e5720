/*
 * Mutable approver, uploader and signer-version fields; strings default to null, uploadedBy to
 * zero.
 */
package com.zoho.sign.sdk.creator.model

import androidx.annotation.Keep

@Keep
data class ManualSigningModel(
    var approverEmail: String? = null,
    var approverName: String? = null,
    var uploadedBy: Int = 0,
    var signerVersionId: String? = null
)
