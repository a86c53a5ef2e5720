/*
 * Has the same three string fields as AddedBy but is a separate type, so one cannot be passed
 * where the other is expected.
 */
package com.zoho.contract.model.filter.requesterdepartment

import androidx.annotation.Keep

@Keep
data class ModifiedBy(
    val displayName: String,
    val emailId: String,
    val id: String
)
