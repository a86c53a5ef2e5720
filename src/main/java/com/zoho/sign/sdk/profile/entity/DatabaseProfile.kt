/*
 * Describes a profile by ID, name, optional description, default flag and optional permissions;
 * every field has a default.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseProfile(
        val description: String? = null,
    val isDefault:Boolean = false,
    val profileId: String = "",
    val profileName: String = "",
    val permissions: DatabasePermissions? = null
)
