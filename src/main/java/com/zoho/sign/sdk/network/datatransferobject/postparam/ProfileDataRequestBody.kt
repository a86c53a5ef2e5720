/*
 * Top-level profile body; Gson places the details object under the "profile_details" key.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ProfileDataRequestBody(
    @SerializedName("profile_details")
    val profileDetails: ProfileDetailsRequestBody? = null
)
