/*
 * Holds a display name, email id and id as three required, non-null strings.
 */
package com.zoho.contract.model

import androidx.annotation.Keep

@Keep
data class ModifiedBy(
    val displayName: String,
    val emailId: String,
    val id: String
)
