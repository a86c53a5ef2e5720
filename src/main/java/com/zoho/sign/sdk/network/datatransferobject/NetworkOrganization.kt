/*
 * Describes one organization as a JSON object, mapped field by field through Gson's serialized
 * names.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Properties are var, so parsed values can be changed in place. Only isAdmin and isDefault have
 * defaults, and planName is the only nullable field.
 */
@Keep
data class NetworkOrganization(
    @SerializedName("is_admin") @Expose var isAdmin: Boolean = false,
    @SerializedName("created_time") @Expose var createdTime: Long,
    @SerializedName("org_id") @Expose var orgId: String,
    @SerializedName("license_type") @Expose var licenseType: String,
    @SerializedName("org_name") @Expose var orgName: String,
    @SerializedName("is_default") @Expose var isDefault: Boolean = false,
    @SerializedName("plan_id") @Expose var planId: Int,
    @SerializedName("plan_name") @Expose var planName: String?,
)
