/*
 * Identifies who added an item by display name, email and id.
 */
package com.zoho.common.model.activitiesmodel.approvaldata

import androidx.annotation.Keep

@Keep
data class AddedBy(
    val displayName: String,
    val emailId: String,
    val id: String
)
