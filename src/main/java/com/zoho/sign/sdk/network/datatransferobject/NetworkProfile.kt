package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2

import androidx.annotation.Keep

/**
 * profileId and profileName default to empty strings and isDefault to false. description and
 * permissions may be null.
 */
@Keep
data class NetworkProfile(
        @a_2 @c_2("description") val description: String? = null,
        @a_2 @c_2("is_default") val isDefault: Boolean = false,
        @a_2 @c_2("profile_id") val profileId: String = "",
        @a_2 @c_2("profile_name") val profileName: String = "",
        @a_2 @c_2("permissions") val permissions: NetworkPermissions? = null)
