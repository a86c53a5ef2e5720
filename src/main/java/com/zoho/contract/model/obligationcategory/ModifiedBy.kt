/*
 * Holds the same three user fields as AddedBy, here for whoever modified a category.
 */
package com.zoho.contract.model.obligationcategory

import androidx.annotation.Keep

@Keep
data class ModifiedBy(
    val displayName: String,
    val emailId: String,
    val id: String
)
