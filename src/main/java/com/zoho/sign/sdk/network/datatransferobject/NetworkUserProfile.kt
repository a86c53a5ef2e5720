/*
 * Gson fills these fields from the JSON keys of a user profile; every property has a default, so a
 * key missing from the reply leaves an empty string.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkUserProfile(
    @SerializedName("signature")
    val signature: String = "",
    @SerializedName("initial")
    val initial: String = "",
    @SerializedName("stamp")
    val stamp: String = "",
    @SerializedName("first_name")
    val firstName: String = "",
    @SerializedName("last_name")
    val lastName: String = "",
    val email: String = "",
    @SerializedName("job_title")
    val jobTitle: String = "",
    @SerializedName("company")
    val company: String = "",
    @SerializedName("date_format")
    val dateFormat: String = "",
    @SerializedName("time_zone")
    val timeZone: String = ""
)
