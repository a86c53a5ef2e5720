/*
 * Display name, email and id stored in a counterparty type's modifiedBy field.
 */
package com.zoho.common.model.counterpartytypes

import androidx.annotation.Keep

@Keep
data class ModifiedBy(
    val displayName: String,
    val emailId: String,
    val id: String
)
