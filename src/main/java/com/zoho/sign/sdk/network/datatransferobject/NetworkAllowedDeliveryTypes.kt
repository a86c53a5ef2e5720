/*
 * Three delivery flags, for EMAIL_SMS, SMS and EMAIL, each false unless its JSON key sets it.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkAllowedDeliveryTypes(
    @Expose
    @SerializedName("EMAIL_SMS")
    val emailSms: Boolean = false,
    @Expose
    @SerializedName("SMS")
    val sms: Boolean = false,
    @Expose
    @SerializedName("EMAIL")
    val email: Boolean = false
)
