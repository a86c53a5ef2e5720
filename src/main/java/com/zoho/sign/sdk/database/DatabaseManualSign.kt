/*
 * Immutable record; every field defaults to an empty string or zero.
 */
package com.zoho.sign.sdk.database

import androidx.annotation.Keep

@Keep
data class DatabaseManualSign(
    val approverEmail: String = "",
    val approverName: String = "",
    val uploadedBy: Int = 0,
    val signerVersionId:String = ""
)
