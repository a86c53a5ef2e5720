/*
 * Display name, email and id stored in a counterparty type's addedBy field.
 */
package com.zoho.common.model.counterpartytypes

import androidx.annotation.Keep

@Keep
data class AddedBy(
    val displayName: String,
    val emailId: String,
    val id: String
)
