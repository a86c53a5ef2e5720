/*
 * Wraps the current user entries in one non-null list of Currentuser values.
 */
package com.zoho.contract.model

import androidx.annotation.Keep

@Keep
data class UserRoleList(
    val currentuser: List<Currentuser>
)
