/*
 * Holds boolean notification flags read from and written to JSON by Gson, one flag per key.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every flag defaults to false, so a missing key reads as switched off. The key strings mix
 * PascalCase and snake_case and must match the payload's spelling exactly, because Gson binds by
 * these names rather than the property names.
 */
@Keep
data class NetworkNotificationSettings(
    @Expose @SerializedName("MyRequestCompleted") val myRequestCompleted:Boolean = false,
    @Expose @SerializedName("MyRequestRecalled") val myRequestRecalled:Boolean = false,
    @Expose @SerializedName("MyRequestSigned") val myRequestSigned:Boolean = false,
    @Expose @SerializedName("MyRequestRejected") val myRequestRejected:Boolean = false,
    @Expose @SerializedName("RequestCompleted") val requestCompleted:Boolean = false,
    @Expose @SerializedName("RequestRecalled") val requestRecalled:Boolean = false,
    @Expose @SerializedName("RequestSigned") val requestSigned:Boolean = false,
    @Expose @SerializedName("RequestRejected") val requestRejected:Boolean = false,
    @Expose @SerializedName("email_notification") val emailNotification:Boolean = false,
    @Expose @SerializedName("RequestApproved") val requestApproved:Boolean = false
)
