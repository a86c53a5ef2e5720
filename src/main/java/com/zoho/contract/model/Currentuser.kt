/*
 * Immutable record of a user's identity, email verification flag, role apiName and integer zuid.
 */
package com.zoho.contract.model

import androidx.annotation.Keep

@Keep
data class Currentuser(
    val displayName: String,
    val emailId: String,
    val id: String,
    val isEmailVerified: Boolean,
    val roleApiName: String,
    val zuid: Int
)
