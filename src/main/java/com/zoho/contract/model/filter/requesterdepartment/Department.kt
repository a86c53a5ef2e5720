/*
 * Department record with its names, its id, and who added and last modified it; both times are
 * kept as plain strings.
 */
package com.zoho.contract.model.filter.requesterdepartment

import androidx.annotation.Keep

@Keep
data class Department(
    val addedBy: AddedBy,
    val addedTime: String,
    val apiName: String,
    val id: String,
    val modifiedBy: ModifiedBy,
    val modifiedTime: String,
    val name: String
)
