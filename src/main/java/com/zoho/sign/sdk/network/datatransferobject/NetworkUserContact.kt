/*
 * Holds one contact decoded by Gson: email, and optional name and phone number.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
@Keep
data class NetworkUserContact(
    @SerializedName("email")
     var email: String = "",
    @SerializedName("name")
     var name: String? = null,
    @SerializedName("phone_number")
     var phoneNumber: String? = null
)
