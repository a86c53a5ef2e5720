/*
 * Profile detail fields, each optional and defaulting to null, mapped by Gson to snake_case JSON
 * keys.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ProfileDetailsRequestBody(
    @SerializedName("company")
    val company : String? = null,
    @SerializedName("job_title")
    val jobTitle : String? =null,
    @SerializedName("time_zone")
    val timeZone : String? = null,
    @SerializedName("date_format")
    val dateFormat : String? =null
)
