/*
 * The adding user's display name, email and id, kept through shrinking.
 */
package com.zoho.contract.model.counterpartytype

import androidx.annotation.Keep

@Keep
data class AddedBy(
    val displayName: String,
    val emailId: String,
    val id: String
)
