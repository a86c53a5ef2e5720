package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2
import androidx.annotation.Keep

/**
 * Every field has a default, so this can be built with no arguments; an empty string or 0 then
 * stands for an unset field.
 */
@Keep
data class NetworkManualSign(
    @a_2 @c_2("approver_email") val approverEmail: String= "",
    @a_2 @c_2("approver_name") val approverName: String= "",
    @a_2 @c_2("uploaded_by") val uploadedBy: Int= 0,
    @a_2 @c_2("signer_version_id") val signerVersionId: String = ""
)
