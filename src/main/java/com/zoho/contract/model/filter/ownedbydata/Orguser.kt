/*
 * Describes one organization user, nesting an AddedBy and a ModifiedBy record, with its role,
 * status and added and modified times kept as strings.
 */
package com.zoho.contract.model.filter.ownedbydata

import androidx.annotation.Keep

import com.zoho.common.model.ModifiedBy

/**
 * ModifiedBy here is the com.zoho.common.model type, not the same-named class in the
 * contracttypesdata package.
 */
@Keep
data class Orguser(
    val addedBy: AddedBy,
    val addedTime: String,
    val displayName: String,
    val emailId: String,
    val hasPendingActivities: Boolean,
    val id: String,
    val modifiedBy: ModifiedBy,
    val modifiedTime: String,
    val name: String,
    val roleApiName: String,
    val roleName: String,
    val status: String,
    val zuid: Long
)
