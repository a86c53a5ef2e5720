/*
 * Holds a person's display name, email id and id, all non-null strings.
 */
package com.zoho.common.model.activitiesmodel.approvaldata

import androidx.annotation.Keep

@Keep
data class ModifiedBy(
    val displayName: String,
    val emailId: String,
    val id: String
)
