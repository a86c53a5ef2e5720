/*
 * Immutable contact record holding a display name, email id and id.
 */
package com.zoho.contract.model.amendmentcontract.checkamendmentcontract

import androidx.annotation.Keep

@Keep
data class PrimaryContact(
    val displayName: String,
    val emailId: String,
    val id: String
)
