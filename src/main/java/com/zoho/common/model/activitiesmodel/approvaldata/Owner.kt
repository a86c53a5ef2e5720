/*
 * Same three non-null strings as ModifiedBy: display name, email id and id.
 */
package com.zoho.common.model.activitiesmodel.approvaldata

import androidx.annotation.Keep

@Keep
data class Owner(
    val displayName: String,
    val emailId: String,
    val id: String
)
