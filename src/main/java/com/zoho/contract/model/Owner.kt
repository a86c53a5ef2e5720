/*
 * Carries a display name, email id and id, all required non-null strings.
 */
package com.zoho.contract.model

import androidx.annotation.Keep

@Keep
data class Owner(
    val displayName: String,
    val emailId: String,
    val id: String
)
