/*
 * Maps a profile with its id, name, description, default flag and nested permissions.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * When not given, profileId and profileName default to empty strings and isDefault to false, while
 * description and permissions stay null.
 */
@Keep
data class NetworkProfile(
        @Expose @SerializedName("description") val description: String? = null,
        @Expose @SerializedName("is_default") val isDefault: Boolean = false,
        @Expose @SerializedName("profile_id") val profileId: String = "",
        @Expose @SerializedName("profile_name") val profileName: String = "",
        @Expose @SerializedName("permissions") val permissions: NetworkPermissions? = null)
