/*
 * Holds the nullable display name, email and id of whoever added a counterparty; @Keep keeps it
 * from being stripped.
 */
package com.zoho.common.model.counterpartydetail

import androidx.annotation.Keep

@Keep
data class AddedBy(
    val displayName: String?,
    val emailId: String?,
    val id: String?
)
