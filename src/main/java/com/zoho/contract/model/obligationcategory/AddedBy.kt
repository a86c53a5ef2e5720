/*
 * Holds the display name, email and id of whoever added an obligation category.
 */
package com.zoho.contract.model.obligationcategory

import androidx.annotation.Keep

@Keep
data class AddedBy(
    val displayName: String,
    val emailId: String,
    val id: String
)
