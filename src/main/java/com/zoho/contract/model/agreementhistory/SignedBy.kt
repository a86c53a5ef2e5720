/*
 * Identifies one signer of a Document by display name, email and id.
 */
package com.zoho.contract.model.agreementhistory

import androidx.annotation.Keep

@Keep
data class SignedBy(
    val displayName: String,
    val emailId: String,
    val id: String
)
